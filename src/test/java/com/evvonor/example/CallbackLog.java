/*
 * Records each FInitListener callback as a string and prints it, so tests can wait for callbacks
 * and assert on them. Messages, tokens or order ids follow a colon. The static waitFor pumps the
 * Robolectric main looper, so posted work such as AsyncTask results runs while the test thread
 * polls.
 */
package com.evvonor.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evvonor.bean.FUserInfo;
import com.evvonor.listener.FInitListener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The game's listener: prints each callback and keeps it, e.g. "onLoginSuccess:token".
 */
public class CallbackLog implements FInitListener {

	/**
	 * Public and mutable so that tests can clear it between steps and compare it, in order, with
	 * expected lists.
	 */
	public final List<String> events = new ArrayList<String>();

	/** Runs the main looper until the condition holds, for at most five seconds; tells whether it held. */
	public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
		// The condition is checked once more after the loop, so a timeout returns false rather
		// than throwing. GameStart ignores the result and carries on.
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			// Queued main-thread work, such as an onPostExecute callback, runs only when the
			// looper is idled here. The short sleep gives the background request time.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		return condition.getAsBoolean();
	}

	public boolean waitFor(String prefix) throws InterruptedException {
		// Matches by prefix, so "onLogin" is met by login success, failure or cancel.
		return waitFor(() -> events.stream().anyMatch(e -> e.startsWith(prefix)));
	}

	private void on(String event) {
		System.out.println("[game] callback " + event);
		events.add(event);
	}

	public void onInitSuccess() {
		on("onInitSuccess");
	}

	public void onInitFail() {
		on("onInitFail");
	}

	public void onLoginSuccess(FUserInfo userInfo) {
		on("onLoginSuccess:" + userInfo.getToken());
	}

	public void onLoginFail(String msg) {
		on("onLoginFail:" + msg);
	}

	public void onLoginCancel() {
		on("onLoginCancel");
	}

	public void onPaySuccess(String orderId) {
		on("onPaySuccess:" + orderId);
	}

	public void onPayFail(String msg) {
		on("onPayFail:" + msg);
	}

	public void onPayCancel() {
		on("onPayCancel");
	}

	public void onLogoutSuccess() {
		on("onLogoutSuccess");
	}

	public void onLogoutFail() {
		on("onLogoutFail");
	}

	public void onSwitchAccount() {
		on("onSwitchAccount");
	}

	public void onExit() {
		on("onExit");
	}
}
