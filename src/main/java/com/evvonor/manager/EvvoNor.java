/*
 * Adapts the Nox SDK to the SDKInterface contract. Each fsdk method builds a Nox request from
 * inherited state such as initActivity, payInfo, orderId and AppConfig values. It then maps the
 * status code from the asynchronous callback onto inherited result hooks such as loginResult,
 * payFailed or mInitListener. fsdkInit reads APP_ID and APP_KEY from manifest metadata and passes
 * them to NoxSDKPlatform.init, and isInit records its outcome. A successful logout, whether
 * reported to the listener registered in getLoginParams or to fsdkLogout, clears AppConfig.guid
 * and resets isloginSuccess.
 */
package com.evvonor.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.bignox.sdk.NoxSDKPlatform;
import com.bignox.sdk.export.entity.KSAppEntity;
import com.bignox.sdk.export.entity.KSConsumeEntity;
import com.bignox.sdk.export.entity.KSUserEntity;
import com.bignox.sdk.export.entity.KSUserRoleEntity;
import com.bignox.sdk.export.listener.NoxEvent;
import com.bignox.sdk.export.listener.OnConsumeListener;
import com.bignox.sdk.export.listener.OnCreateRoleListener;
import com.bignox.sdk.export.listener.OnEntryListener;
import com.bignox.sdk.export.listener.OnExitListener;
import com.bignox.sdk.export.listener.OnInitListener;
import com.bignox.sdk.export.listener.OnLoginListener;
import com.bignox.sdk.export.listener.OnLogoutListener;
import com.evvonor.app.NetConfig;
import com.evvonor.bean.FRolerInfo;
import com.evvonor.config.AppConfig;
import com.evvonor.listener.SDKInterface;
import com.evvonor.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EvvoNor extends SDKInterface {

	/**
	 * Private, so the only instance is the one held by Singleton.
	 */
	private EvvoNor() {
	}

	public static EvvoNor getInstance() {
		// The JVM initializes the nested holder class on first access, so the instance is created
		// lazily and exactly once.
		return Singleton.instance;
	}

	@Override
	protected void getLoginParams(JSONObject paramsObj) {
		// Registers a listener for logouts reported by the Nox platform itself, separate from the
		// one fsdkLogout passes with its own request.
		NoxSDKPlatform.getInstance().registerLogoutListener(new OnLogoutListener() {
			
			@Override
			public void finish(NoxEvent<KSUserEntity> result) {
				// Only status 0 ends the session. Any other status is just logged, and unlike
				// fsdkLogout this path does not call onLogoutFail.
				int status = result.getStatus();
				switch (status) {
				case 0:// success
					AppConfig.guid = "";
					isloginSuccess = false;
					if(mInitListener!=null){
						mInitListener.onLogoutSuccess();
					}
					logPort(loginActivity, "logout", "success", null,null);
					break;
				default:
					logPort(loginActivity, "logout", "failed", null,null);
					break;
				}
			}
		});
	}

	@Override
	protected String getPaySign(String paySign) {
		return null;
	}

	// 初始化
	protected void fsdkInit() {
		// Both values come from the application's manifest metadata under the keys APP_ID and
		// APP_KEY, and they are also kept in AppConfig.
		AppConfig.APPID = Utils.getStrMetaData(initActivity, "APP_ID");
		AppConfig.APPKEY = Utils.getStrMetaData(initActivity, "APP_KEY");

		KSAppEntity app = new KSAppEntity();

		app.setAppId(AppConfig.APPID);
		app.setAppKey(AppConfig.APPKEY);

		NoxSDKPlatform.init(app, initActivity,
				new OnInitListener() {

					@Override
					public void finish(
							NoxEvent<KSAppEntity> result) {
						int code = result.getStatus();
						switch (code) {
						// Init reports success as 1005, while login, pay, logout and exit treat 0
						// as success. Any other code sets isInit to false.
						case 1005:// success
							isInit = true;
							if (mInitListener != null) {
								mInitListener.onInitSuccess();
							}
							logPort(initActivity, "init", "success", null,null);
							break;
						default:// fail
							isInit = false;
							if (mInitListener != null) {
								mInitListener.onInitFail();
							}
							logPort(initActivity, "init", "failed", null,null);
							break;
						}
					}
				});

	}

	// 登录
	protected void fsdkLogin() {
		NoxSDKPlatform.getInstance().noxLogin(new OnLoginListener() {
			@Override
			public void finish(NoxEvent<KSUserEntity> result) {
				int code = result.getStatus();
				switch (code) {
				case 0:// success
					// The access token and uid go to the inherited loginResult under the keys
					// "token" and "uid".
					KSUserEntity user = result.getObject();
					Map<String, String> data = new HashMap<String, String>();
					data.put("token", user.getAccessToken());
					data.put("uid", user.getUid());
					loginResult(data);
					break;
				case 1116:// cancel
					// Status 1116 is cancellation and is reported apart from other failures, which
					// all become loginFailed("fail").
					loginCancel();
					break;
				default:
					loginFailed("fail");
					break;
				}
			}
		});

	}

	// 支付
	protected void fsdkPay(Map<String, String> params) {
		KSConsumeEntity noxOrder = new KSConsumeEntity();
		noxOrder.setGoodsTitle(payInfo.getProName());
		noxOrder.setGoodsOrderId(orderId);
		noxOrder.setGoodsDesc(payInfo.getProDes());
		noxOrder.setPrivateInfo(payInfo.getExtend());
		// The money parameter is parsed as a double and truncated, so "12.9" becomes 12. A missing
		// value throws NullPointerException and non-numeric text throws NumberFormatException,
		// both before any order is sent.
		noxOrder.setOrderCoin(Double.valueOf(params.get("money"))
				.longValue());
		noxOrder.setNotifyUrl(params.get("callback_url"));

		NoxSDKPlatform.getInstance().noxConsume(noxOrder,
				new OnConsumeListener() {
					@Override
					public void finish(NoxEvent<KSConsumeEntity> result) {
						int code = result.getStatus();
						switch (code) {
						case 0:// success
							paySuccess();
							break;
						// Status 1509 is a user cancel. Every other non-zero status reports
						// failure with the current orderId.
						case 1509:// cancel
							payCancel();
							break;
						default:
							payFailed(orderId);
							break;
						}
					}
				});

	}

	// 注销
	protected void fsdkLogout() {
		NoxSDKPlatform.getInstance().noxLogout(new OnLogoutListener() {
			@Override
			public void finish(NoxEvent<KSUserEntity> result) {
				int code = result.getStatus();
				switch (code) {
				case 0:// success
					// Clearing guid and isloginSuccess here mirrors the logout listener registered
					// in getLoginParams.
					AppConfig.guid = "";
					isloginSuccess = false;
					if (mInitListener != null) {
						mInitListener.onLogoutSuccess();
					}
					logPort(logoutActivity, "logout", "success", null,null);
					break;
				default:
					if (mInitListener != null) {
						mInitListener.onLogoutFail();
					}
					logPort(logoutActivity, "logout", "failed", null,null);
					break;
				}
			}
		});

	}

	// 退出游戏
	protected void fsdkExit() {
		NoxSDKPlatform.getInstance().noxExit(new OnExitListener() {

			@Override
			public void finish(NoxEvent<KSAppEntity> result) {
				// Only status 0 forwards to onExit. Other statuses are dropped, so nothing tells
				// the game the exit did not happen.
				switch (result.getStatus()) {
				case 0:
					if (mInitListener != null) {
						mInitListener.onExit();
					}
					break;
				default:
					break;
				}
			}
		});
	}

	// 提交玩家数据
	protected void fsdkSubmitExtraData(Activity context,
			int loginGameRole, FRolerInfo rolerInfo) {
		// Copies every role field from rolerInfo, so a null rolerInfo throws before the platform
		// is called.
		KSUserRoleEntity urInfo = new KSUserRoleEntity();

		urInfo.setBalance(rolerInfo.getRole_Balance());
		urInfo.setPartyId(rolerInfo.getRole_UserPartyId());
		urInfo.setPartyName(rolerInfo.getRole_UserParty());
		urInfo.setProfessionId(rolerInfo.getProfession_Id());
		urInfo.setProfessionName(rolerInfo.getProfession_Name());
		urInfo.setRoleGrade(rolerInfo.getRole_Grade());
		urInfo.setRoleId(rolerInfo.getRole_Id());
		urInfo.setRoleName(rolerInfo.getRole_Name());
		urInfo.setServerId(rolerInfo.getServer_Id());
		urInfo.setServerName(rolerInfo.getServer_Name());
		urInfo.setVip(rolerInfo.getRole_Vip());
		
		// A value of 16 sends the role through noxEntryGame and 18 sends it through noxCreateRole.
		// Any other value builds the entity but sends nothing, and both callbacks ignore their
		// results.
		switch (loginGameRole) {
		case 16:
			NoxSDKPlatform.getInstance().noxEntryGame(urInfo,
					new OnEntryListener() {
						@Override
						public void finish(
								NoxEvent<KSUserRoleEntity> result) {
						}
					});
			break;
		case 18:
			NoxSDKPlatform.getInstance().noxCreateRole(urInfo,
					new OnCreateRoleListener() {
						@Override
						public void finish(
								NoxEvent<KSUserRoleEntity> result) {
						}
					});
			break;
		default:
			break;
		}
	}

	@Override
	protected String getPlatId(Context context) {
		return NetConfig.UNION_ID;
	}

	@Override
	protected String getCompanyId() {
		return NetConfig.COMPANY_ID;
	}

	@Override
	public boolean IsSupportUserCenter() {
		// Returns false, and showAccountCenter and floatApi below do nothing.
		return false;
	}

	@Override
	public void showAccountCenter(Activity ctx) {
	}

	@Override
	public void floatApi(Activity ctx, boolean visible) {
	}

	@Override
	public void OnStart(Activity ctx) {
	}

	@Override
	public void OnReStart(Activity ctx) {
	}

	@Override
	public void OnResume(Activity ctx) {
		// Only resume, pause and destroy are forwarded to the platform; the ctx argument is not
		// passed on.
		NoxSDKPlatform.getInstance().noxResume();
	}

	@Override
	public void OnPause(Activity ctx) {
		NoxSDKPlatform.getInstance().noxPause();
	}

	@Override
	public void OnStop(Activity ctx) {
	}

	@Override
	public void OnDestory(Activity ctx) {
		NoxSDKPlatform.getInstance().noxDestroy();
	}

	@Override
	public void OnActivityResult(Activity ctx, int requestCode,
			int resultCode, Intent data) {
	}

	@Override
	public void OnNewIntent(Intent intent) {
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}
	
	private static class Singleton {
		/**
		 * Built when Singleton is first loaded, which only getInstance triggers.
		 */
		private static EvvoNor instance = new EvvoNor();
	}

}
