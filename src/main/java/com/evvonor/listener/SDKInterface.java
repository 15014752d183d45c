/*
 * Base class that runs a game SDK through init, login, pay, logout and exit, and hands each
 * platform-specific step to an abstract fsdk method that a subclass implements. Each public entry
 * point checks state, stores the calling Activity in a field, then calls the subclass hook. The
 * subclass reports back through the protected callbacks such as initSuccess, loginResult and
 * paySuccess, which update the isInit and isloginSuccess flags, notify the single FInitListener
 * and send a report through logPort. The order matters: init must succeed before login runs, and
 * login must succeed before pay runs. Settings read during init and the login token live in static
 * AppConfig fields shared across the SDK.
 */
package com.evvonor.listener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.evvonor.bean.FPayInfos;
import com.evvonor.bean.FRolerInfo;
import com.evvonor.bean.FUserInfo;
import com.evvonor.config.AppConfig;
import com.evvonor.utils.FSDKGetPaySignUtils;
import com.evvonor.utils.FSDKLoginResultTokenUtils;
import com.evvonor.utils.MD5Utils;
import com.evvonor.utils.MyLog;
import com.evvonor.utils.NetWorkIsUseUtils;
import com.evvonor.utils.NetworkLogUtils;
import com.evvonor.utils.ReadAssetsUtils;
import com.evvonor.utils.SystemUtil;
import com.evvonor.utils.TaskUtils;
import com.evvonor.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public abstract class SDKInterface {

	protected static final String TAG = SDKInterface.class.getSimpleName();

	// 初始化
	protected boolean isInit = false;
	/**
	 * Listener stored by init; every outcome callback below checks it for null before notifying
	 * the game.
	 */
	protected FInitListener mInitListener;
	/**
	 * Context for the log reports sent by initSuccess and initFail.
	 */
	protected Activity initActivity;

	// 登录
	protected Activity loginActivity;
	/**
	 * Built only when a login result succeeds, and passed to onLoginSuccess.
	 */
	protected FUserInfo loginInfo;
	/**
	 * Set true only by a successful login result, and cleared by loginFailed, logoutSuccess and
	 * switchAccount; pay and logout both check it.
	 */
	protected boolean isloginSuccess = false;

	// 支付
	protected Activity payActivity;
	protected FPayInfos payInfo;
	/**
	 * Filled from the order_id field of the pay verification reply and handed to onPaySuccess.
	 */
	protected String orderId;
	/**
	 * Request parameters built by pay and sent by requestPay; each pay call replaces the list.
	 */
	protected List<NameValuePair> params;

	// 退出
	protected Activity exitActivity;

	// 注销
	protected Activity logoutActivity;

	/**
	 * Builds a report map of company id, platform id, action and status, adds cp_order_id only
	 * when the order id is non-empty, and passes the map with the role info to
	 * NetworkLogUtils.logUtils; role info and order id may be null.
	 */
	protected void logPort(Context ctx, String action, String status, FRolerInfo roleInfo, String order_id) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("company_id", getCompanyId());
		params.put("union_id", getPlatId(ctx));
		params.put("action", action);
		params.put("status", status);
		if (!TextUtils.isEmpty(order_id)) {
			params.put("cp_order_id", order_id);
		}
		NetworkLogUtils.logUtils(ctx, params, roleInfo);
	}

	/**
	 * SDK初始化。
	 * 
	 * @param ctx
	 * @param mListener
	 */
	public void init(Activity ctx, FInitListener mListener) {
		// 检查网络是否存在，如不存在直接提示用户
		if (!NetWorkIsUseUtils.isNetworkAvailable(ctx)) {
			// With no network, init returns before it stores the listener or calls fsdkInit, so no
			// init callback follows.
			Toast.makeText(ctx, "网络连接失败，请检查网络配置!", Toast.LENGTH_SHORT).show();
			return;
		}
		this.initActivity = ctx;
		this.mInitListener = mListener;

		// 获取SDK版本号
		AppConfig.SDK_VERSION = ReadAssetsUtils.getVersion(ctx);
		// 获取游戏版本号
		AppConfig.GAME_VERSION = SystemUtil.getAppVersionName(ctx);
		// 获取游戏包名
		AppConfig.PACKAGE_NAME = SystemUtil.getAppPackageName(ctx);
		// 获取游戏ID
		AppConfig.GAMEID = Utils.getIntMetaData(ctx, "F_GAMEID") + "";
		// 客户端与服务器交互key
		AppConfig.GAMEKEY = Utils.getStrMetaData(ctx, "F_GAMEKEY");
		// 横竖版(0 竖版，其他为横版)
		AppConfig.GAMESCREEN = Utils.getIntMetaData(ctx, "FSCREENTYPE");
		// An FSCREENTYPE value of 0 gives portrait; any other value, such as 1, gives landscape.
		ctx.setRequestedOrientation(AppConfig.GAMESCREEN == 0 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		// 各游戏第三方SDK初始化
		fsdkInit();
	}

	protected void initSuccess() {
		// The subclass calls this once its SDK is ready; setting isInit is what lets login
		// proceed.
		isInit = true;
		if (mInitListener != null) {
			mInitListener.onInitSuccess();
		}
		logPort(initActivity, "init", "success", null, null);
	}

	protected void initFail() {
		// Leaves isInit false, so login keeps being refused.
		isInit = false;
		if (mInitListener != null) {
			mInitListener.onInitFail();
		}
		logPort(initActivity, "init", "failed", null, null);
	}

	/**
	 * 各游戏SDK初始化接口
	 */
	protected abstract void fsdkInit();

	/**
	 * 设置是否在游戏内显示浮点层
	 */
	protected abstract void floatApi(Activity ctx, boolean isShow);

	/**
	 * 调用第三方登录界面。<br>
	 * 
	 * @param ctx
	 */
	public void login(Activity ctx) {
		// Login is refused with a toast until initSuccess has set isInit.
		if (!isInit) {
			Toast.makeText(ctx, "还未初始化", Toast.LENGTH_SHORT).show();
			return;
		}
		// Stored before fsdkLogin so that loginResult, loginFailed and the logout callbacks have a
		// context for their requests and reports.
		this.loginActivity = ctx;
		fsdkLogin();
	}

	/**
	 * 各个游戏SDK登录接口
	 */
	protected abstract void fsdkLogin();

	/**
	 * 各游戏SDK登录时获取传入参数字段
	 * 
	 * @param params
	 */
	protected abstract void getLoginParams(JSONObject params);

	protected void loginResult(Map< String , String > params){
		// Sends the subclass's login params with the platform id to FSDKLoginResultTokenUtils; the
		// listener below handles the server's token reply.
		FSDKLoginResultTokenUtils.LoginResultToken(loginActivity, getPlatId(loginActivity), params, new ResponseTokenListener() {
			
			@Override
			public void onSuccess(JSONObject result) {
				// 获取登录相关参数
				getLoginParams(result);
				// getLoginParams has already read the raw reply; token and guid now go into static
				// AppConfig fields, and optString gives an empty string instead of throwing when
				// either key is missing.
				AppConfig.tokenKey = result.optString("token");
				AppConfig.guid = result.optString("guid");
				MyLog.i(TAG, "短token [" + AppConfig.tokenKey, MyLog.getLine());
				loginInfo = new FUserInfo();
				loginInfo.setToken(AppConfig.tokenKey);
				// Setting this flag unlocks pay and logout.
				isloginSuccess = true;
				if (mInitListener != null) {
					mInitListener.onLoginSuccess(loginInfo);
				}
				logPort(loginActivity, "login", "success", null, null);
			}
			
			@Override
			public void onFailed(String failMsg) {
				// A failed token exchange takes the same path as a login failure reported by the
				// subclass.
				loginFailed(failMsg);
			}
		});
	}
	
	/**
	 * 登录失败的处理
	 * 
	 * @param failMsg
	 */
	protected void loginFailed(String failMsg) {
		// Clearing guid and the flag means pay and logout are refused after a failed login, even
		// when an earlier login succeeded.
		AppConfig.guid = "";
		isloginSuccess = false;
		if (mInitListener != null) {
			mInitListener.onLoginFail(failMsg);
		}
		logPort(loginActivity, "login", "failed", null, null);
	}

	/**
	 * 登录取消的处理
	 * 
	 */
	protected void loginCancel() {
		// Cancel leaves isloginSuccess as it was, so a session from an earlier login stays usable.
		if (mInitListener != null) {
			mInitListener.onLoginCancel();
		}
		logPort(loginActivity, "login", "failed", null, null);
	}

	/**
	 * 调用第三方支付界面。<br>
	 * 
	 * @param ctx
	 * @param playInfos
	 */
	public void pay(final Activity ctx, final FPayInfos playInfos) {
		// Pay needs a successful login first.
		if (!isloginSuccess) {
			Toast.makeText(ctx, "还未登录", Toast.LENGTH_SHORT).show();
			return;
		}

		// A notify URL with a query string is rejected before any request is made; for example, a
		// URL ending in notify?x=1 stops here.
		if (playInfos.getNotifyUrl().contains("?")) {
			Toast.makeText(ctx, "不能含有参数和特殊字符", Toast.LENGTH_SHORT).show();
			return;
		}

		// The Activity and pay info are kept for requestPay's callback and for payLogPort.
		payActivity = ctx;
		this.payInfo = playInfos;

		// 支付参数验证请求
		params = new ArrayList<NameValuePair>();
		// Builds the verification request; money and product_price both carry getProPrice, and
		// user_extend is added only when the extend value is non-empty.
		params.add(new BasicNameValuePair("user_id", playInfos.getUid()));
		params.add(new BasicNameValuePair("money", String.valueOf(playInfos.getProPrice())));
		params.add(new BasicNameValuePair("game_id", AppConfig.GAMEID));
		params.add(new BasicNameValuePair("union_id", getPlatId(ctx)));
		params.add(new BasicNameValuePair("product_id", playInfos.getProId()));
		params.add(new BasicNameValuePair("product_name", playInfos.getProName()));
		params.add(new BasicNameValuePair("product_desc", playInfos.getProDes()));
		params.add(new BasicNameValuePair("product_number", String.valueOf(playInfos.getProAmount())));
		params.add(new BasicNameValuePair("order_id", playInfos.getOrderId()));
		params.add(new BasicNameValuePair("product_price", String.valueOf(playInfos.getProPrice())));
		params.add(new BasicNameValuePair("notify_url", playInfos.getNotifyUrl()));
		params.add(new BasicNameValuePair("sdk_version", AppConfig.SDK_VERSION));
		params.add(new BasicNameValuePair("game_version", AppConfig.GAME_VERSION));
		params.add(new BasicNameValuePair("package_id", AppConfig.PACKAGE_NAME));
		params.add(new BasicNameValuePair("server_id", playInfos.getServerId()));
		params.add(new BasicNameValuePair("role_info", Utils.getRoleInfo(playInfos.getGameRolerInfo())));
		if (!TextUtils.isEmpty(playInfos.getExtend())) {
			params.add(new BasicNameValuePair("user_extend", playInfos.getExtend()));
		}
		
		// The base sign string comes from FSDKGetPaySignUtils; a non-empty string from the
		// subclass's getPaySign replaces it, and a null or empty one keeps the base.
		String paySign = FSDKGetPaySignUtils.getPaySign(playInfos, getPlatId(ctx));
		String new_paySign = getPaySign(paySign);
		if(!TextUtils.isEmpty(new_paySign)){
			paySign = new_paySign;
		}
		MyLog.d(TAG, "sign [" + paySign, MyLog.getLine());
		// The chosen sign string is sent as its MD5 hash, never as plain text.
		params.add(new BasicNameValuePair("sign", MD5Utils.MD5(paySign)));

		requestPay();
	}

	/**
	 * 获取支付所用签名
	 * 
	 * @param paySign
	 */
	protected abstract String getPaySign(String paySign);

	private void requestPay() {
		// Posts params to AppConfig.PayUrl through TaskUtils with a progress message;
		// onPostExecute handles the reply.
		new TaskUtils(payActivity, AppConfig.PayUrl, params, true, "支付参数验证中...") {

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				// An empty reply is reported only by toast and log; onPayFail is not called on
				// this path.
				if (TextUtils.isEmpty(result)) {
					Toast.makeText(payActivity, "订单验证参数为空！", Toast.LENGTH_SHORT).show();
					payLogPort("failed");
					return;
				}
				MyLog.d(TAG, "获取订单返回信息 [" + result, MyLog.getLine());
				JSONObject jsonOb = null;
				try {
					jsonOb = new JSONObject(result);
					String code = jsonOb.getString("code");
					// Code "0" means the order was accepted: every field of data is copied into a
					// string map, so {"order_id":"A1"} sets orderId to A1, and the map then goes
					// to the subclass's fsdkPay.
					if ("0".equals(code)) {
						Map<String, String> mapObj = new HashMap<String, String>();
						JSONObject jso = jsonOb.getJSONObject("data");
						Iterator<String> iterator = jso.keys();
						String fieldName = "";
						while (iterator.hasNext()) {
							fieldName = iterator.next();
							mapObj.put(fieldName, jso.optString(fieldName));
						}
						orderId = mapObj.get("order_id");
						// 各游戏厂商支付接口
						fsdkPay(mapObj);
					} else {
						// Any other code is reported by toast and log only, with no listener call.
						Toast.makeText(payActivity, "订单验证参数有误！", Toast.LENGTH_SHORT).show();
						payLogPort("failed");
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Malformed JSON or a missing code or data field lands here; msg stays "fail"
					// when the reply could not be parsed at all, and otherwise takes the reply's
					// msg field.
					String msg = "fail";
					if (jsonOb != null) {
						msg = jsonOb.optString("msg");
					}
					payFailed(msg);
				}
			}
		}.run();
	}

	/**
	 * 各游戏SDK支付接口
	 * 
	 * @param params
	 */
	protected abstract void fsdkPay(Map<String, String> params);

	/**
	 * 支付成功
	 * 
	 */
	protected void paySuccess() {
		// The subclass calls this after its payment completes; the order id comes from the
		// verification reply.
		if (mInitListener != null) {
			mInitListener.onPaySuccess(orderId);
		}
		payLogPort("success");
	}

	/**
	 * 支付失败
	 * 
	 * @param failMsg
	 */
	protected void payFailed(String failMsg) {
		if (mInitListener != null) {
			mInitListener.onPayFail(failMsg);
		}
		payLogPort("failed");
	}

	/**
	 * 支付取消
	 * 
	 */
	protected void payCancel() {
		if (mInitListener != null) {
			mInitListener.onPayCancel();
		}
		payLogPort("failed");
	}

	/**
	 * 支付上报
	 * 
	 * @param status
	 */
	protected void payLogPort(String status) {
		// Each pay outcome is reported twice, as pay and as role_pay, both with the role info and
		// the game's own order id from payInfo.
		logPort(payActivity, "pay", status, payInfo.getGameRolerInfo(), payInfo.getOrderId());
		logPort(payActivity, "role_pay", status, payInfo.getGameRolerInfo(), payInfo.getOrderId());
	}

	/**
	 * 注销。<br>
	 * 
	 * @param ctx
	 */
	public void logout(Activity ctx) {
		// Without a login, logout fails at once and never reaches the subclass.
		if (!isloginSuccess) {
			if (mInitListener != null) {
				mInitListener.onLogoutFail();
			}
			logPort(ctx, "logout", "failed", null, null);
		} else {
			// The subclass's logout is called only while a login is active.
			this.logoutActivity = ctx;
			fsdkLogout();
		}
	}

	/**
	 * 各游戏注销接口
	 * 
	 */
	protected abstract void fsdkLogout();

	/**
	 * 注销成功
	 * 
	 */
	protected void logoutSuccess() {
		// Clears guid and the login flag, so pay and logout are refused until the next successful
		// login.
		AppConfig.guid = "";
		isloginSuccess = false;
		if (mInitListener != null) {
			mInitListener.onLogoutSuccess();
		}
		logPort(loginActivity, "logout", "success", null, null);
	}

	/**
	 * 切换账号
	 */
	protected void switchAccount() {
		// Clears the session the same way logoutSuccess does, but notifies onSwitchAccount
		// instead; it is logged as a successful logout.
		AppConfig.guid = "";
		isloginSuccess = false;
		if (mInitListener != null) {
			mInitListener.onSwitchAccount();
		}
		logPort(loginActivity, "logout", "success", null, null);
	}

	/**
	 * 游戏退出。<br>
	 * 
	 * @param ctx
	 */
	public void exit(Activity ctx) {
		// Exit has no state check; exitDialog builds its dialog on the stored Activity.
		this.exitActivity = ctx;
		fsdkExit();
	}

	/**
	 * 各游戏SDK退出接口
	 */
	protected abstract void fsdkExit();

	/**
	 * 公共退出界面
	 */
	protected void exitDialog() {
		// Shared confirmation dialog that a subclass can show from fsdkExit; only the confirm
		// button reaches onExit, and cancel just closes the dialog.
		AlertDialog.Builder ab = new AlertDialog.Builder(exitActivity);
		ab.setMessage("是否要退出游戏?");
		ab.setTitle("温馨提示");
		ab.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (mInitListener != null) {
					mInitListener.onExit();
				}
			}
		});
		ab.setNegativeButton("取消", null);
		ab.create().show();
	}

	/**
	 * 各游戏SDK是否支持用户中心接口
	 * 
	 */
	protected abstract boolean IsSupportUserCenter();

	/**
	 * 各游戏SDK用户中心接口
	 * 
	 */
	protected abstract void showAccountCenter(Activity ctx);

	/**
	 * 各游戏SDK上报接口
	 * 
	 */
	protected abstract void fsdkSubmitExtraData(Activity ctx, int type, FRolerInfo roleInfo);

	/**
	 * 服务器上报
	 * 
	 * @param ctx
	 * @param type
	 *            : 16 角色登录，17 角色更新，18 角色创建，19 角色登出，20 角色支付
	 * @param roler
	 */
	public void submitExtraData(Activity ctx, int type, FRolerInfo roler) {
		// Types 16 to 20 map to log actions, so 18 becomes role_create; any other type logs
		// nothing here but still goes to fsdkSubmitExtraData.
		switch (type) {
		case 18:
			Log.i("weltanor", "信息上报：type=ACTION_ROLE_CREATE");
			logPort(ctx, "role_create", "success", roler, null);
			break;
		case 16:
			Log.i("weltanor", "信息上报：type=ACTION_ROLE_LOGIN");
			logPort(ctx, "role_login", "success", roler, null);
			break;
		case 17:
			Log.i("weltanor", "信息上报：type=ACTION_ROLE_UPDATA");
			logPort(ctx, "role_update", "success", roler, null);
			break;
		case 20:
			Log.i("weltanor", "信息上报：type=ACTION_ROLE_PAY");
			logPort(ctx, "role_pay", "success", roler, null);
			break;
		case 19:
			Log.i("weltanor", "信息上报：type=ACTION_ROLE_LOGOUT");
			logPort(ctx, "role_logout", "success", roler, null);
			break;
		}

		fsdkSubmitExtraData(ctx, type, roler);
	}

	/**
	 * 获取平台ID
	 * 
	 * @param ctx
	 * @return
	 */
	protected abstract String getPlatId(Context ctx);

	/**
	 * 获取合作商ID（公司ID）
	 * 
	 * @return
	 */
	protected abstract String getCompanyId();

	/**
	 * Activity lifecycle hooks left to the subclass; this class itself never calls them.
	 */
	protected abstract void OnNewIntent(Intent intent);

	protected abstract void OnPause(Activity ctx);

	protected abstract void OnReStart(Activity ctx);

	protected abstract void OnResume(Activity ctx);

	protected abstract void OnDestory(Activity ctx);

	protected abstract void OnActivityResult(Activity ctx, int requestCode, int resultCode, Intent data);

	protected abstract void onConfigurationChanged(Configuration newConfig);

	protected abstract void OnStart(Activity ctx);

	protected abstract void OnStop(Activity ctx);
}
