/*
 * Checks logout with and without a session, the platform's own logout, and role reports. After any
 * logout, pay is refused as not logged in. Types 16 to 20 of submitExtraData each send a named
 * event with the role JSON, and types 16 and 18 also pass the role to the platform.
 */
package com.evvonor.manager;

import static com.evvonor.example.GameStart.order;
import static com.evvonor.example.GameStart.role;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evvonor.config.AppConfig;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LogoutRoleTest extends EvvoNorTestBase {

	@Test
	public void logoutWithoutLoginFailsAtOnce() throws Exception {
		loggedOut();
		sdk.logout(activity);
		assertEquals(List.of("onLogoutFail"), callbacks.events);
		// Without a session the platform is never asked to log out.
		assertFalse(platform.calls.contains("logout"));
		assertEquals("failed", report("logout").get("status"));
	}

	@Test
	public void logoutAfterLoginSucceedsAndPayIsThenRefused() throws Exception {
		login();
		sdk.logout(activity);
		assertEquals("onLogoutSuccess", callbacks.events.get(2));
		// Logout clears the session guid.
		assertEquals("", AppConfig.guid);
		assertEquals("success", report("logout").get("status"));
		sdk.pay(activity, order("game-order-6"));
		assertEquals("还未登录", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void thePlatformsOwnLogoutEndsTheSession() throws Exception {
		login();
		// A logout begun in the platform's own screens arrives through the listener registered at
		// login and ends the session the same way.
		platform.fireLogout(0);
		assertEquals("onLogoutSuccess", callbacks.events.get(2));
		assertEquals("success", report("logout").get("status"));
		sdk.pay(activity, order("game-order-7"));
		assertEquals("还未登录", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void roleReportsReachTheServerAndThePlatform() throws Exception {
		// Type 21 is outside 16 to 20 and sends nothing, which the check after the loop confirms.
		sdk.submitExtraData(activity, 21, role("r-unknown"));
		String[] actions = { "role_login", "role_update", "role_create", "role_logout", "role_pay" };
		for (int type = 16; type <= 20; type++) {
			sdk.submitExtraData(activity, type, role("r-" + type));
			// Type 16 maps to actions[0], so the array order must follow the types.
			String roleInfo = report(actions[type - 16]).get("role_info");
			assertTrue(roleInfo, roleInfo.contains("\"role_id\":\"r-" + type + "\""));
		}
		assertFalse(server.received.toString().contains("r-unknown"));
		// These are the sample role's shared fields as the platform's role entity prints them.
		String fields = "balance=880, partyId=p7, partyName=Dawn, professionId=3, professionName=Mage, roleGrade=12, ";
		assertEquals(fields + "roleId=r-16, roleName=Aria, serverId=s1, serverName=First Light, vip=2",
				platform.enteredRole.toString());
		assertEquals(fields + "roleId=r-18, roleName=Aria, serverId=s1, serverName=First Light, vip=2",
				platform.createdRole.toString());
	}
}
