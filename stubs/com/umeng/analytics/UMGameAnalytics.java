package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** Stand-in for UMeng's game analytics; the service is not rebuilt, each call logs itself. */
public class UMGameAnalytics {

	public static void init(Context context) {
		Log.d("UMeng", "UMGameAnalytics.init");
	}
}
