package com.evvonor.config;

/**
 * 运行时配置：init 从清单与 assets 读入，登录从 SDK 服务器取得。
 */
public class AppConfig {

	/** SDK版本号（assets） */
	public static String SDK_VERSION = "";
	/** 游戏版本号 */
	public static String GAME_VERSION = "";
	/** 游戏包名 */
	public static String PACKAGE_NAME = "";
	/** 游戏ID（F_GAMEID） */
	public static String GAMEID = "";
	/** 客户端与服务器交互key（F_GAMEKEY） */
	public static String GAMEKEY = "";
	/** 横竖版（FSCREENTYPE：0 竖版，其他为横版） */
	public static int GAMESCREEN = 0;
	/** 渠道应用ID与key（APP_ID、APP_KEY） */
	public static String APPID = "";
	public static String APPKEY = "";

	/** 登录后服务器发放的短token与会话ID */
	public static String tokenKey = "";
	public static String guid = "";

	/** SDK 服务器地址，由系统属性 evvonor.server 设定 */
	private static final String SERVER_URL = System.getProperty("evvonor.server", "http://localhost:8080");
	/** 登录验证 */
	public static String LoginUrl = SERVER_URL + "/login";
	/** 支付参数验证 */
	public static String PayUrl = SERVER_URL + "/pay";
	/** 事件上报 */
	public static String LogUrl = SERVER_URL + "/log";
}
