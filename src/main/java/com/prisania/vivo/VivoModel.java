/*
 * Bridges the vivo union SDK to the platform layer. initModel fills the base fields, starts the
 * SDK and registers one account callback. login only saves its callback id and opens the SDK
 * login, and that account callback later reports the token and keeps the openId. pay sends that
 * openId as uid and reports the SDK result to the saved pay callback, so login should succeed
 * before pay. exitGame and uploadGameUserInfo forward to the SDK exit dialog and the role report.
 */
package com.prisania.vivo;

import android.util.Log;

import com.velverix.plat.GNative;
import com.velverix.plat.HSMgr;
import com.velverix.plat.Model;
import com.velverix.plat.PlatModel;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class VivoModel extends PlatModel{
	/**
	 * Read by the account callback registered in initModel; stays -1 until login is called.
	 */
	private int login_callback = -1;
	/**
	 * Overwritten by each pay call and read when the SDK result arrives, so the result goes to the
	 * callback of the latest pay.
	 */
	private int pay_callback = -1;
	/**
	 * Filled by the account-login callback; stays empty until a login succeeds.
	 */
	private String login_openId = "";
	@Override
	public void pay(String params, int callback) {
		pay_callback = callback;
		
		JSONObject payParamsObject;
		try {
			payParamsObject = new JSONObject(params);
			// orderData is itself a JSON string and is parsed a second time. A missing key throws,
			// and then a failure is reported to pay_callback.
			String dataStr = payParamsObject.getString("orderData");
			JSONObject phpData = new JSONObject(dataStr);
			String name = phpData.getString("name");
			String desc = phpData.getString("desc");
			String money = phpData.getString("money");
			String signature = phpData.getString("signature");
			String transNo = phpData.getString("transNo");
			
			Log.d("Vivo pay", "params is " + name +" " + desc + " " + money + " "+ signature + " "+ transNo);
			
			VivoPayInfo.Builder builder = new VivoPayInfo.Builder();
			// The uid is login_openId, so a pay before login succeeds sends an empty uid; the app
			// id matches the literal passed to initSdk.
			builder.setProductName(name).setProductDes(desc).setProductPrice(money).setVivoSignature(signature).setAppId("YOUR_VIVO_APP_ID").setTransNo(transNo).setUid(login_openId);


			VivoPayInfo vivoPayInfo = builder.build();
			VivoUnionSDK.pay(HSMgr.getCtx(), vivoPayInfo, new VivoPayCallback() {
				
				@Override
				public void onVivoPayResult(String transNo, boolean success, String errorCode) {
					Log.d("Vivo pay Return", "success or fail" + success +" " + errorCode);
					
					// Only the success flag picks the result; errorCode is logged but not passed
					// on.
					if(success)
					{
						HSMgr.getInstance().onPayResult(Result_Success, mPlatID,  pay_callback, "支付成功", "支付成功");
					}
					else {
						HSMgr.getInstance().onPayResult(Result_Fail, mPlatID,  pay_callback, "支付失败", "支付失败");
					}
				}
			});
			
		} catch (JSONException e) {
			e.printStackTrace();
			// Any missing or malformed field reports Result_Fail at once, with no SDK pay started.
			HSMgr.getInstance().onPayResult(Result_Fail, mPlatID,  pay_callback, "支付失败", "支付失败");
		}
		

	}

	@Override
	public void login(String params, int callback) {
		Log.d("Vivo login", "params is " + params);
		login_callback = callback;
		
		// No result is returned here; it arrives through the account callback registered in
		// initModel, using the saved login_callback.
		VivoUnionSDK.login(HSMgr.getCtx());
	}

	@Override
	public void show(String params, int callback) {
	}

	public void getTokenInfo() {
		
		
	}

	@Override
	public void initModel(Model model) {
		Log.d("Vivo initModel", "model");
        // The base call fills mPlatID, which every onLoginResult and onPayResult call here passes
        // on.
        super.initModel(model);

        
        VivoUnionSDK.initSdk(HSMgr.getCtx(), "YOUR_VIVO_APP_ID", false);
        
        // Registered once at init, so each later login reports through this one callback.
        VivoUnionSDK.registerAccountCallback(HSMgr.getCtx(), new VivoAccountCallback() {
			
			@Override
			public void onVivoAccountLogin(String userName, String openId, String authToken) {
				Log.d("Vivo ", "init Login Success " +userName + openId);
				login_openId = openId;
				
				JSONObject obj = new JSONObject();
				
				try {
					// If put fails, obj stays empty and "{}" is still reported as success.
					obj.put("token", authToken);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				// The data is a JSON object holding the auth token.
				HSMgr.getInstance().onLoginResult(Result_Success, mPlatID, login_callback,  obj.toString(), "登录成功");				
			
				
			}
			
			@Override
			public void onVivoAccountLogout(int i) {
				Log.d("Vivo ", "onVivoAccountLogout ");
			}
			
			@Override
			public void onVivoAccountLoginCancel() {
				Log.d("Vivo ", "onVivoAccountLoginCancel ");
			}
		});
		
		
	}

	@Override
	public void exitGame(String params, int exitBack) {
		
		// Cancel does nothing; only confirm calls exitBack, with an empty string.
		VivoUnionSDK.exit(HSMgr.getCtx(), new VivoExitCallback() {
			
			@Override
			public void onExitCancel() {
				
			}
			
			@Override
			public void onExitConfirm() {
				GNative.toLuaFunC(exitBack, "");			
			}
		});
	}

	@Override
	public void uploadGameUserInfo(String jsonStr) {
		
		try {
			Log.d("Vivo" , "uploadGameUserInfo" + jsonStr);
			// A missing key throws, skips the report and is only printed.
			JSONObject obj = new JSONObject(jsonStr);
			//角色id
			String roleId = obj.getString("roleId");
			//角色名
			String roleName = obj.getString("roleName");
			//角色等级
			String roleLevel = obj.getString("roleLevel");
			//服务器id
			String realmId = obj.getString("realmId");
			//服务器名
			String realmName = obj.getString("realmName");
			
			VivoUnionSDK.reportRoleInfo(new VivoRoleInfo(roleId, roleName, roleLevel, realmId, realmName));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Always returns an empty string and ignores infoBack.
	 */
	public String getUserInfo(int infoBack) {
		return "";
	}
	
	
}
