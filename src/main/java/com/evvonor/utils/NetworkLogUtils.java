/*
 * Posts event reports to the log URL in the background and converts maps into the name-value pairs
 * TaskUtils sends. Each report combines the caller's fields with the game id, versions, package,
 * session guid and role JSON.
 */
package com.evvonor.utils;

import android.content.Context;

import com.evvonor.bean.FRolerInfo;
import com.evvonor.config.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class NetworkLogUtils {

	/**
	 * 把一次事件上报到 SDK 服务器：上报字段加上游戏信息、会话与角色。
	 */
	public static void logUtils(Context ctx, Map<String, String> params, FRolerInfo roleInfo) {
		List<NameValuePair> list = toPairs(params);
		list.add(new BasicNameValuePair("game_id", AppConfig.GAMEID));
		list.add(new BasicNameValuePair("sdk_version", AppConfig.SDK_VERSION));
		list.add(new BasicNameValuePair("game_version", AppConfig.GAME_VERSION));
		list.add(new BasicNameValuePair("package_id", AppConfig.PACKAGE_NAME));
		list.add(new BasicNameValuePair("guid", AppConfig.guid));
		// A null role still sends role_info, as an empty string.
		list.add(new BasicNameValuePair("role_info", Utils.getRoleInfo(roleInfo)));
		// No dialog is shown and the base onPostExecute ignores the reply, so a failed report is
		// only logged.
		new TaskUtils(ctx, AppConfig.LogUrl, list, false, null).run();
	}

	/**
	 * FSDKLoginResultTokenUtils also builds its pairs here. They follow the map's iteration order.
	 */
	static List<NameValuePair> toPairs(Map<String, String> params) {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			list.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}
		return list;
	}
}
