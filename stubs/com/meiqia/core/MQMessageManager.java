package com.meiqia.core;

import android.content.Context;

import com.meiqia.core.bean.MQMessage;

/** Stand-in for the Meiqia client's message lookup: the messages that MQManager holds. */
public class MQMessageManager {

	private final Context context;

	private MQMessageManager(Context context) {
		this.context = context;
	}

	public static MQMessageManager getInstance(Context context) {
		return new MQMessageManager(context);
	}

	public MQMessage getMQMessage(String msgId) {
		return MQManager.getInstance(context).messages.get(msgId);
	}
}
