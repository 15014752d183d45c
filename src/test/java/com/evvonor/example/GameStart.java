/*
 * Drives a whole game session under Robolectric: it starts the server and creates an activity
 * whose lifecycle forwards to EvvoNor. It then logs in, reports a role, pays, logs out and exits,
 * waiting on callbacks between steps because requests finish on background tasks. At the end it
 * waits until the server has seen the logout report. The role and order helpers also feed the
 * manager tests.
 */
package com.evvonor.example;

import android.app.Activity;
import android.os.Bundle;

import com.evvonor.bean.FPayInfos;
import com.evvonor.bean.FRolerInfo;
import com.evvonor.manager.EvvoNor;
import com.evvonor.server.SdkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: a game's activity under Robolectric, with the SDK server's stand-in. Not a test, it asserts
 * nothing: run it with mvn -q test -Dtest=GameStart.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

	public static class GameActivity extends Activity {

		/**
		 * Created with the activity and passed to init in onCreate; the test reads it back through
		 * the activity.
		 */
		final CallbackLog callbacks = new CallbackLog();

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// init comes first. After a failed init the tests expect login to be refused with a
			// toast.
			EvvoNor.getInstance().init(this, callbacks);
		}

		@Override
		protected void onResume() {
			super.onResume();
			EvvoNor.getInstance().OnResume(this);
		}

		@Override
		protected void onPause() {
			// Pause and destroy reach EvvoNor before the superclass call; resume reaches it after.
			EvvoNor.getInstance().OnPause(this);
			super.onPause();
		}

		@Override
		protected void onDestroy() {
			EvvoNor.getInstance().OnDestory(this);
			super.onDestroy();
		}
	}

	@Test
	public void play() throws Exception {
		SdkServer server = SdkServer.start();
		// setup() drives create, start and resume, so init and OnResume have run when it returns.
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
		GameActivity activity = game.get();
		CallbackLog callbacks = activity.callbacks;
		EvvoNor sdk = EvvoNor.getInstance();

		sdk.login(activity);
		callbacks.waitFor("onLogin");

		// Type 16 is the role_login report, as LogoutRoleTest's mapping of types 16 to 20 shows.
		sdk.submitExtraData(activity, 16, role("r-42"));
		sdk.pay(activity, order("game-order-1"));
		callbacks.waitFor("onPay");

		sdk.logout(activity);
		sdk.exit(activity);
		game.pause().stop().destroy();
		// The logout report is sent in the background, so the run waits until the server has it.
		CallbackLog.waitFor(() -> server.received.stream().anyMatch(r -> "logout".equals(r.get("action"))));
	}

	/** The game's sample role. */
	public static FRolerInfo role(String id) {
		FRolerInfo role = new FRolerInfo();
		role.setRole_Id(id);
		role.setRole_Name("Aria");
		role.setRole_Grade("12");
		role.setRole_Balance("880");
		role.setRole_Vip("2");
		role.setRole_UserPartyId("p7");
		role.setRole_UserParty("Dawn");
		role.setProfession_Id("3");
		role.setProfession_Name("Mage");
		role.setServer_Id("s1");
		role.setServer_Name("First Light");
		return role;
	}

	/** The game's sample order. */
	public static FPayInfos order(String orderId) {
		FPayInfos order = new FPayInfos();
		order.setUid("player-1");
		order.setOrderId(orderId);
		order.setProId("gems-60");
		order.setProName("60 gems");
		order.setProDes("a pouch of gems");
		order.setProAmount(1);
		// A price of 6 is signed as "6.0" and reaches the platform as coin=6.
		order.setProPrice(6);
		order.setNotifyUrl("https://game.example/notify");
		order.setServerId("s1");
		order.setGameRolerInfo(role("r-42"));
		return order;
	}
}
