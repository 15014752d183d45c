/*
 * Checks init's results: manifest and asset values copied into AppConfig, landscape orientation
 * and an init report, plus the offline and platform-failure paths. It also checks that exit
 * reaches the game only on platform status 0 and that lifecycle calls reach the platform in order.
 */
package com.evvonor.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;

import com.bignox.sdk.NoxSDKPlatform;
import com.evvonor.config.AppConfig;
import com.evvonor.example.CallbackLog;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class InitExitLifecycleTest extends EvvoNorTestBase {

	@Test
	public void initReadsManifestAndAssetsSetsOrientationAndReports() {
		// The base class already ran init with these callbacks, so onInitSuccess is the only event
		// so far.
		assertEquals(List.of("onInitSuccess"), callbacks.events);
		// GAMESCREEN is 1, not 0, so the activity is set to landscape.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertEquals("1001", AppConfig.GAMEID);
		assertEquals("sample-game-key", AppConfig.GAMEKEY);
		assertEquals(1, AppConfig.GAMESCREEN);
		assertEquals("sample-nox-app", AppConfig.APPID);
		assertEquals("sample-nox-key", AppConfig.APPKEY);
		assertEquals("2.0.1", AppConfig.SDK_VERSION);
		assertEquals("1.0.0", AppConfig.GAME_VERSION);
		assertEquals("com.weltanor.kdsm.yeshen", AppConfig.PACKAGE_NAME);
		assertEquals("success", initReport.get("status"));
		assertEquals("15", initReport.get("company_id"));
		assertEquals("1006", initReport.get("union_id"));
		assertEquals("1001", initReport.get("game_id"));
	}

	@Test
	public void offlineInitToastsAndCallsNothing() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes NetWorkIsUseUtils report offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		CallbackLog offline = new CallbackLog();
		sdk.init(activity, offline);
		assertEquals("网络连接失败，请检查网络配置!", ShadowToast.getTextOfLatestToast());
		// Offline init only shows a toast; the listener hears nothing, not even onInitFail.
		assertTrue(offline.events.isEmpty());
	}

	@Test
	public void platformInitFailureFailsInitAndLoginIsRefused() throws Exception {
		// initStatus is static, so the finally block restores 1005; otherwise later tests would
		// see failed inits.
		NoxSDKPlatform.initStatus = 1006;
		try {
			CallbackLog failed = new CallbackLog();
			sdk.init(activity, failed);
			sdk.login(activity);
			assertEquals("还未初始化", ShadowToast.getTextOfLatestToast());
			assertEquals(List.of("onInitFail"), failed.events);
			// report waits because the init report is posted on a background task.
			assertEquals("failed", report("init").get("status"));
		} finally {
			NoxSDKPlatform.initStatus = 1005;
		}
	}

	@Test
	public void exitTellsTheGameOnlyOnStatusZero() {
		platform.exitStatus = 1;
		sdk.exit(activity);
		assertEquals(List.of("onInitSuccess"), callbacks.events);
		platform.exitStatus = 0;
		sdk.exit(activity);
		assertEquals(List.of("onInitSuccess", "onExit"), callbacks.events);
	}

	@Test
	public void resumePauseAndDestroyReachThePlatform() {
		sdk.OnResume(activity);
		sdk.OnPause(activity);
		sdk.OnDestory(activity);
		// The list starts with init because the base class's setup created this platform instance.
		assertEquals(List.of("init", "resume", "pause", "destroy"), platform.calls);
	}
}
