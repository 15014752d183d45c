/*
 * Covers login and pay against the platform and the server. Login sends the platform uid and
 * access token to /login and hands the server's token to the game. Pay sends a signed order to
 * /pay while a dialog shows, then calls the platform's billing and turns its status into a
 * callback. The refusals are also covered: no session, a notify URL with a query, and an order the
 * server rejects.
 */
package com.evvonor.manager;

import static com.evvonor.example.GameStart.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bignox.sdk.export.entity.KSUserEntity;
import com.evvonor.bean.FPayInfos;
import com.evvonor.config.AppConfig;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginPayTest extends EvvoNorTestBase {

	@Test
	public void loginTradesThePlatformAccountForTheServersToken() throws Exception {
		login();
		Map<String, String> check = report("/login");
		assertEquals(platform.user.getUid(), check.get("uid"));
		assertEquals(platform.user.getAccessToken(), check.get("token"));
		assertEquals("1006", check.get("union_id"));
		// The token is read from the server's recorded answer, so the test need not know how it is
		// made.
		String token = new JSONObject(check.get("answer")).getJSONObject("data").getString("token");
		assertEquals(List.of("onInitSuccess", "onLoginSuccess:" + token), callbacks.events);
		// The same token is also kept in AppConfig.tokenKey.
		assertEquals(token, AppConfig.tokenKey);
		assertEquals("success", report("login").get("status"));
	}

	@Test
	public void loginRefusedCancelledOrFailed() throws Exception {
		// An empty access token makes the login check fail, and the server's message reaches
		// onLoginFail.
		platform.user = new KSUserEntity("nox-1", "");
		sdk.login(activity);
		assertTrue(callbacks.waitFor("onLoginFail:channel token missing"));
		assertEquals("failed", report("login").get("status"));
		// The test shows that status 1116 ends in onLoginCancel and status 7 in onLoginFail with
		// "fail".
		platform.loginStatus = 1116;
		sdk.login(activity);
		platform.loginStatus = 7;
		sdk.login(activity);
		// Indices 2 and 3 skip onInitSuccess and the first onLoginFail.
		assertEquals(List.of("onLoginCancel", "onLoginFail:fail"), callbacks.events.subList(2, 4));
	}

	@Test
	public void payChecksTheSignedOrderWithTheServerThenFailsUnpaid() throws Exception {
		login();
		sdk.pay(activity, order("game-order-1"));
		// The dialog is up while the /pay check runs and is gone once the platform's answer
		// arrives.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(callbacks.waitFor("onPayFail"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		Map<String, String> check = report("/pay");
		assertEquals("player-1", check.get("user_id"));
		// The double price 6 is written as "6.0" both in this form field and in the signed string.
		assertEquals("6.0", check.get("money"));
		assertEquals("1001", check.get("game_id"));
		assertEquals("game-order-1", check.get("order_id"));
		assertEquals("60 gems", check.get("product_name"));
		assertEquals("1", check.get("product_number"));
		assertTrue(check.get("role_info").contains("\"role_id\":\"r-42\""));
		String signed = "game_id=1001&union_id=1006&user_id=player-1&order_id=game-order-1&money=6.0"
				+ "&notify_url=https://game.example/notify&key=sample-game-key";
		byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8));
		// BigInteger with %032x pads leading zeros, matching MD5Utils' per-byte %02x output.
		assertEquals(String.format("%032x", new BigInteger(1, md5)), check.get("sign"));
		// The platform receives the price as coin=6, without the fraction.
		assertTrue(platform.order.toString().contains("coin=6 "));
		assertEquals("failed", report("pay").get("status"));
		// A pay also sends a role_pay event that carries the game's order id as cp_order_id.
		assertEquals("game-order-1", report("role_pay").get("cp_order_id"));
	}

	@Test
	public void paidAndCancelledFollowThePlatformStatus() throws Exception {
		login();
		// Status 0 makes billing answer paid. onPaySuccess then carries the order id from the
		// server's /pay answer, not the game's own id.
		platform.consumeStatus = 0;
		sdk.pay(activity, order("game-order-2"));
		assertTrue(callbacks.waitFor("onPaySuccess"));
		String orderId = new JSONObject(report("/pay").get("answer")).getJSONObject("data").getString("order_id");
		assertEquals("onPaySuccess:" + orderId, callbacks.events.get(2));
		assertEquals("success", report("pay").get("status"));
		// Status 1509 ends in onPayCancel.
		platform.consumeStatus = 1509;
		sdk.pay(activity, order("game-order-3"));
		assertTrue(callbacks.waitFor("onPayCancel"));
	}

	@Test
	public void payRefusals() throws Exception {
		// The SDK is a singleton that may still be logged in from an earlier test, so a failed
		// login resets it first.
		loggedOut();
		sdk.pay(activity, order("game-order-4"));
		assertEquals("还未登录", ShadowToast.getTextOfLatestToast());
		login();
		FPayInfos withQuery = order("game-order-5");
		withQuery.setNotifyUrl("https://game.example/notify?id=5");
		sdk.pay(activity, withQuery);
		assertEquals("不能含有参数和特殊字符", ShadowToast.getTextOfLatestToast());
		// A null order id still reaches the server, which rejects it; the game then gets only a
		// toast.
		sdk.pay(activity, order(null));
		assertEquals("failed", report("pay").get("status"));
		assertEquals("订单验证参数有误！", ShadowToast.getTextOfLatestToast());
		assertTrue(report("/pay").get("answer").contains("order lacks order_id"));
		// None of the three refusals calls any pay callback.
		assertFalse(callbacks.events.stream().anyMatch(e -> e.startsWith("onPay")));
	}
}
