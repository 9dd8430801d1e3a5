package com.umeng.common;

import android.util.Log;

/** Stand-in for UMeng's Cocos configuration; the service is not rebuilt, each call logs itself. */
public class UMCocosConfigure {

	public static void InitCC() {
		Log.d("UMeng", "UMCocosConfigure.InitCC");
	}

	public static void setLog(boolean enabled) {
		Log.d("UMeng", "UMCocosConfigure.setLog " + enabled);
	}
}
