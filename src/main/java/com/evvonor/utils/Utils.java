/*
 * Reads application meta-data from the manifest and turns a role into a JSON string for server
 * requests.
 */
package com.evvonor.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.evvonor.bean.FRolerInfo;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class Utils {

	/**
	 * 清单 application 下的 meta-data
	 */
	private static Bundle metaData(Context ctx) {
		try {
			Bundle data = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			// metaData is null when the manifest declares none. An empty Bundle lets both getters
			// fall back to their defaults instead of throwing.
			return data == null ? new Bundle() : data;
		} catch (PackageManager.NameNotFoundException e) {
			return new Bundle();
		}
	}

	/**
	 * 整数 meta-data，没有时为 0
	 */
	public static int getIntMetaData(Context ctx, String key) {
		// Bundle.getInt gives 0 both for a missing key and for a value stored as another type.
		return metaData(ctx).getInt(key);
	}

	/**
	 * 字符串 meta-data（数字值按文字返回），没有时为空串
	 */
	public static String getStrMetaData(Context ctx, String key) {
		// get is used rather than getString because the manifest stores numeric-looking values as
		// numbers; for example, an integer 1001 comes back as "1001".
		Object value = metaData(ctx).get(key);
		return value == null ? "" : value.toString();
	}

	/**
	 * 角色信息的 JSON 串，没有角色时为空串
	 */
	public static String getRoleInfo(FRolerInfo role) {
		if (role == null) {
			return "";
		}
		Map<String, String> info = new LinkedHashMap<String, String>();
		info.put("role_id", role.getRole_Id());
		info.put("role_name", role.getRole_Name());
		info.put("role_grade", role.getRole_Grade());
		info.put("role_balance", role.getRole_Balance());
		info.put("role_vip", role.getRole_Vip());
		// The keys are renamed here: the UserParty fields become party_id and party_name. The
		// tests search this string for "role_id":"r-42".
		info.put("party_id", role.getRole_UserPartyId());
		info.put("party_name", role.getRole_UserParty());
		info.put("profession_id", role.getProfession_Id());
		info.put("profession_name", role.getProfession_Name());
		info.put("server_id", role.getServer_Id());
		info.put("server_name", role.getServer_Name());
		return new JSONObject(info).toString();
	}
}
