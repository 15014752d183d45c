/*
 * Reads the running app's version name and package name through its context.
 */
package com.evvonor.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtil {

	/**
	 * 应用的版本名，读不到时为空串
	 */
	public static String getAppVersionName(Context ctx) {
		try {
			return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// If the package is not found, the version name is an empty string instead of an
			// exception.
			return "";
		}
	}

	public static String getAppPackageName(Context ctx) {
		return ctx.getPackageName();
	}
}
