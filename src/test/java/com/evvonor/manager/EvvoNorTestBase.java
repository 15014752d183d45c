package com.evvonor.manager;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bignox.sdk.NoxSDKPlatform;
import com.evvonor.example.CallbackLog;
import com.evvonor.server.SdkServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test starts as a game does: an activity, EvvoNor.getInstance().init with a fresh listener, and the
 * SDK server's stand-in holding only what came after init's report.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class EvvoNorTestBase {

	protected static final SdkServer server = startServer();
	protected final EvvoNor sdk = EvvoNor.getInstance();
	protected final CallbackLog callbacks = new CallbackLog();
	protected Activity activity;
	protected NoxSDKPlatform platform;
	protected Map<String, String> initReport;

	private static SdkServer startServer() {
		try {
			return SdkServer.start();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Before
	public void initGame() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		server.received.clear();
		sdk.init(activity, callbacks);
		platform = NoxSDKPlatform.getInstance();
		initReport = report("init");
		server.received.clear();
	}

	/** Waits for the first request to path, or event report with that action, and returns it. */
	protected Map<String, String> report(String action) throws InterruptedException {
		assertTrue("no " + action, CallbackLog.waitFor(() -> find(action) != null));
		return find(action);
	}

	private Map<String, String> find(String action) {
		return server.received.stream().filter(r -> r.get("path").equals(action) || action.equals(r.get("action")))
				.findFirst().orElse(null);
	}

	protected void login() throws InterruptedException {
		sdk.login(activity);
		assertTrue(callbacks.waitFor("onLoginSuccess"));
	}

	/** A failed platform login leaves the SDK logged out, whatever an earlier test left. */
	protected void loggedOut() {
		platform.loginStatus = 1;
		sdk.login(activity);
		platform.loginStatus = 0;
		callbacks.events.clear();
	}
}
