/*
 * Holds the one token handed to the game in onLoginSuccess; CallbackLog records it after
 * "onLoginSuccess:".
 */
package com.evvonor.bean;

/**
 * 登录成功后交给游戏的用户信息：SDK 服务器发放的 token。
 */
public class FUserInfo {

	private String token;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
