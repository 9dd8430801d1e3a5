package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/**
 * Stand-in for the Meiqia SDK's chat screen intent; see com.meiqia.core.MQManager. The intent
 * carries the customized id and the client info.
 */
public class MQIntentBuilder {

	private final Intent intent;

	public MQIntentBuilder(Context context) {
		intent = new Intent("com.meiqia.meiqiasdk.CHAT");
	}

	public MQIntentBuilder setCustomizedId(String id) {
		intent.putExtra("customizedId", id);
		return this;
	}

	public MQIntentBuilder setClientInfo(HashMap<String, String> clientInfo) {
		intent.putExtra("clientInfo", clientInfo);
		return this;
	}

	public MQIntentBuilder updateClientInfo(HashMap<String, String> clientInfo) {
		intent.putExtra("updateClientInfo", clientInfo);
		return this;
	}

	public Intent build() {
		return intent;
	}
}
