/*
 * Lists the twelve callbacks a game supplies at init. Init, login, pay and logout each have a
 * success and a failure callback; login and pay also have a cancel, and there are account-switch
 * and exit callbacks.
 */
package com.evvonor.listener;

import com.evvonor.bean.FUserInfo;

/**
 * 游戏实现的回调，在 init 时传入。
 */
public interface FInitListener {

	void onInitSuccess();

	void onInitFail();

	void onLoginSuccess(FUserInfo userInfo);

	void onLoginFail(String msg);

	void onLoginCancel();

	void onPaySuccess(String orderId);

	void onPayFail(String msg);

	void onPayCancel();

	void onLogoutSuccess();

	void onLogoutFail();

	void onSwitchAccount();

	void onExit();
}
