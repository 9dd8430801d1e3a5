package com.meiqia.meiqiasdk.util;

import android.content.Context;

import com.meiqia.core.callback.OnInitCallback;

import java.util.UUID;

/** Stand-in for the Meiqia SDK's setup; see com.meiqia.core.MQManager. Init makes a client id. */
public class MQConfig {

	public static void init(Context context, String appKey, OnInitCallback callback) {
		callback.onSuccess(UUID.randomUUID().toString());
	}
}
