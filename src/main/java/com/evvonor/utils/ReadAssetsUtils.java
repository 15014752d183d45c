/*
 * Reads sdk_version from a properties file in the app's assets.
 */
package com.evvonor.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ReadAssetsUtils {

	/** assets 中的 SDK 配置文件 */
	private static final String SDK_FILE = "evvonor_sdk.properties";

	/**
	 * SDK版本号（sdk_version），读不到时为空串
	 */
	public static String getVersion(Context ctx) {
		// try-with-resources closes the stream on both paths. A missing key yields an empty
		// string; a missing file is logged first, then also yields an empty string.
		try (InputStream in = ctx.getAssets().open(SDK_FILE)) {
			Properties props = new Properties();
			props.load(in);
			return props.getProperty("sdk_version", "");
		} catch (IOException e) {
			MyLog.d("ReadAssetsUtils", "读取 " + SDK_FILE + " 失败: " + e, MyLog.getLine());
			return "";
		}
	}
}
