/*
 * Builds the plain string that the pay flow hashes with MD5Utils into the order's sign, from the
 * game id, channel id, order fields and game key, joined unencoded in a fixed order.
 */
package com.evvonor.utils;

import com.evvonor.bean.FPayInfos;
import com.evvonor.config.AppConfig;

public class FSDKGetPaySignUtils {

	/**
	 * 支付签名的原串：订单的主要字段加上游戏key，由调用方做 MD5。
	 */
	public static String getPaySign(FPayInfos payInfo, String unionId) {
		return "game_id=" + AppConfig.GAMEID + "&union_id=" + unionId + "&user_id=" + payInfo.getUid()
				+ "&order_id=" + payInfo.getOrderId() + "&money=" + payInfo.getProPrice() + "&notify_url="
				+ payInfo.getNotifyUrl() + "&key=" + AppConfig.GAMEKEY;
	}
}
