/*
 * Receives the server's answer to a login check: the data object when code is "0", otherwise a
 * message.
 */
package com.evvonor.listener;

import org.json.JSONObject;

/**
 * SDK 服务器登录验证的结果。
 */
public interface ResponseTokenListener {

	void onSuccess(JSONObject result);

	void onFailed(String failMsg);
}
