package com.umeng.push;

import android.content.Context;
import android.util.Log;

/** Stand-in for UMeng's Cocos push controller; the service is not rebuilt, each call logs itself. */
public class CCUMPushController {

	public static void initPushSDK(Context context) {
		Log.d("UMeng", "CCUMPushController.initPushSDK");
	}
}
