/*
 * Sends the channel's login fields to the login URL on a background task, adding the union id,
 * game id, SDK version and package name. Back on the main thread it parses the reply and reports
 * to the listener.
 */
package com.evvonor.utils;

import android.content.Context;

import com.evvonor.config.AppConfig;
import com.evvonor.listener.ResponseTokenListener;

import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class FSDKLoginResultTokenUtils {

	/**
	 * 把渠道登录字段交给 SDK 服务器验证：code 为 "0" 时把 data（token、guid）交给 onSuccess，否则把 msg 交给 onFailed。
	 */
	public static void LoginResultToken(Context ctx, String unionId, Map<String, String> params,
			final ResponseTokenListener listener) {
		List<NameValuePair> list = NetworkLogUtils.toPairs(params);
		// These are appended after the caller's map, so a map key with the same name gives two
		// pairs rather than replacing one.
		list.add(new BasicNameValuePair("union_id", unionId));
		list.add(new BasicNameValuePair("game_id", AppConfig.GAMEID));
		list.add(new BasicNameValuePair("sdk_version", AppConfig.SDK_VERSION));
		list.add(new BasicNameValuePair("package_id", AppConfig.PACKAGE_NAME));
		new TaskUtils(ctx, AppConfig.LoginUrl, list, false, null) {

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				try {
					// An empty reply from a failed request throws JSONException here, and so does
					// a reply with no data object. Both cases end in onFailed with the fixed
					// message.
					JSONObject json = new JSONObject(result);
					if ("0".equals(json.optString("code"))) {
						listener.onSuccess(json.getJSONObject("data"));
					} else {
						listener.onFailed(json.optString("msg"));
					}
				} catch (JSONException e) {
					listener.onFailed("登录验证失败");
				}
			}
		}.run();
	}
}
