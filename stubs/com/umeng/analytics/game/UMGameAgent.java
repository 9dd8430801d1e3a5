package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

/** Stand-in for UMeng's game session agent; the service is not rebuilt, each call logs itself. */
public class UMGameAgent {

	public static void onResume(Context context) {
		Log.d("UMeng", "UMGameAgent.onResume");
	}

	public static void onPause(Context context) {
		Log.d("UMeng", "UMGameAgent.onPause");
	}
}
