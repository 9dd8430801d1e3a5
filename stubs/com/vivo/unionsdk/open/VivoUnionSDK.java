package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for the vivo union SDK, a sign-in and billing service that is not rebuilt here. Login
 * answers with an account made for this install; pay answers unpaid until a test calls setPaid.
 */
public class VivoUnionSDK {

	private static final String TAG = "VivoUnionSDK";
	private static VivoAccountCallback accountCallback;
	private static String openId;
	private static String authToken;
	private static boolean paid = false;

	public static void initSdk(Context context, String appId, boolean debug) {
		Log.d(TAG, "initSdk " + appId);
	}

	public static void registerAccountCallback(Context context, VivoAccountCallback callback) {
		accountCallback = callback;
	}

	public static void login(Context context) {
		if (openId == null) {
			openId = UUID.randomUUID().toString();
			authToken = UUID.randomUUID().toString();
		}
		accountCallback.onVivoAccountLogin("vivo_" + openId.substring(0, 8), openId, authToken);
	}

	/** For a test's own call only. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	public static void pay(Context context, VivoPayInfo info, VivoPayCallback callback) {
		callback.onVivoPayResult(info.transNo, paid, paid ? "0" : "unpaid");
	}

	public static void exit(Activity activity, final VivoExitCallback callback) {
		new AlertDialog.Builder(activity).setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onExitConfirm();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onExitCancel();
					}
				}).show();
	}

	public static void reportRoleInfo(VivoRoleInfo info) {
		Log.d(TAG, "reportRoleInfo " + info.roleId + " " + info.roleName + " " + info.roleLevel
				+ " " + info.realmId + " " + info.realmName);
	}
}
