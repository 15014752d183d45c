/*
 * Tells whether the device has an active network that is connected.
 */
package com.evvonor.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkIsUseUtils {

	/**
	 * 是否有已连接的网络
	 */
	public static boolean isNetworkAvailable(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network at all counts as offline; the offline init test relies on this.
		return info != null && info.isConnected();
	}
}
