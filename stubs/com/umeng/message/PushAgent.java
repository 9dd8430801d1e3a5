package com.umeng.message;

import android.content.Context;
import android.util.Log;

/** Stand-in for UMeng's push agent; the service is not rebuilt, each call logs itself. */
public class PushAgent {

	private static PushAgent instance;

	public static PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent();
		}
		return instance;
	}

	public void onAppStart() {
		Log.d("UMeng", "PushAgent.onAppStart");
	}
}
