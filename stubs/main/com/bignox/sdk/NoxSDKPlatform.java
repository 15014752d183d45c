// Stand-in for the com.bignox.sdk platform (sign-in and billing), which no registry serves: only what EvvoNor calls.
package com.bignox.sdk;

import android.content.Context;

import com.bignox.sdk.export.entity.KSAppEntity;
import com.bignox.sdk.export.entity.KSConsumeEntity;
import com.bignox.sdk.export.entity.KSUserEntity;
import com.bignox.sdk.export.entity.KSUserRoleEntity;
import com.bignox.sdk.export.listener.NoxEvent;
import com.bignox.sdk.export.listener.OnConsumeListener;
import com.bignox.sdk.export.listener.OnCreateRoleListener;
import com.bignox.sdk.export.listener.OnEntryListener;
import com.bignox.sdk.export.listener.OnExitListener;
import com.bignox.sdk.export.listener.OnInitListener;
import com.bignox.sdk.export.listener.OnLoginListener;
import com.bignox.sdk.export.listener.OnLogoutListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Shows no screens and answers through the listeners at once: init 1005, login 0 with an account that it
 * makes, logout 0, exit 0. Billing answers UNPAID until a test's own call sets consumeStatus. Each init
 * starts a fresh platform; what it was handed stays in its fields, and each call is printed.
 */
public class NoxSDKPlatform {

	/** Billing's answer while nothing is paid: a failure status. */
	public static final int UNPAID = 1510;
	/** Init's answer; 1005 is success. */
	public static int initStatus = 1005;
	private static NoxSDKPlatform instance = new NoxSDKPlatform();

	public int loginStatus = 0;
	public int consumeStatus = UNPAID;
	public int logoutStatus = 0;
	public int exitStatus = 0;
	/** The account that login answers with. */
	public KSUserEntity user = new KSUserEntity("nox" + UUID.randomUUID().toString().substring(0, 8),
			UUID.randomUUID().toString());
	public KSConsumeEntity order;
	public KSUserRoleEntity enteredRole;
	public KSUserRoleEntity createdRole;
	/** The name of every call, in order. */
	public final List<String> calls = new ArrayList<String>();
	private OnLogoutListener logoutListener;

	public static void init(KSAppEntity app, Context ctx, OnInitListener listener) {
		instance = new NoxSDKPlatform();
		instance.called("init", app);
		listener.finish(new NoxEvent<KSAppEntity>(initStatus, app));
	}

	public static NoxSDKPlatform getInstance() {
		return instance;
	}

	public void registerLogoutListener(OnLogoutListener listener) {
		logoutListener = listener;
	}

	/** The user logs out in the platform's own screens: the listener registered at login hears it. */
	public void fireLogout(int status) {
		called("own logout", status);
		logoutListener.finish(new NoxEvent<KSUserEntity>(status, user));
	}

	public void noxLogin(OnLoginListener listener) {
		called("login", user.getUid());
		listener.finish(new NoxEvent<KSUserEntity>(loginStatus, loginStatus == 0 ? user : null));
	}

	public void noxConsume(KSConsumeEntity order, OnConsumeListener listener) {
		this.order = order;
		called("consume", order + " -> " + consumeStatus);
		listener.finish(new NoxEvent<KSConsumeEntity>(consumeStatus, order));
	}

	public void noxLogout(OnLogoutListener listener) {
		called("logout", user.getUid());
		listener.finish(new NoxEvent<KSUserEntity>(logoutStatus, user));
	}

	public void noxExit(OnExitListener listener) {
		called("exit", null);
		listener.finish(new NoxEvent<KSAppEntity>(exitStatus, null));
	}

	public void noxEntryGame(KSUserRoleEntity role, OnEntryListener listener) {
		enteredRole = role;
		called("entry game", role);
		listener.finish(new NoxEvent<KSUserRoleEntity>(0, role));
	}

	public void noxCreateRole(KSUserRoleEntity role, OnCreateRoleListener listener) {
		createdRole = role;
		called("create role", role);
		listener.finish(new NoxEvent<KSUserRoleEntity>(0, role));
	}

	public void noxResume() {
		called("resume", null);
	}

	public void noxPause() {
		called("pause", null);
	}

	public void noxDestroy() {
		called("destroy", null);
	}

	private void called(String call, Object detail) {
		calls.add(call);
		System.out.println("[nox platform] " + call + (detail == null ? "" : ": " + detail));
	}
}
