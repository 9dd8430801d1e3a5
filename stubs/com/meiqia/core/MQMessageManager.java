package com.meiqia.core;

import android.content.Context;

import com.meiqia.core.bean.MQMessage;

import java.util.LinkedHashMap;

/** Stand-in for the Meiqia client's message store: the messages held, by id; see MQManager. */
public class MQMessageManager {

	private static MQMessageManager instance;
	private final Context context;
	final LinkedHashMap<String, MQMessage> messages = new LinkedHashMap<String, MQMessage>();

	private MQMessageManager(Context context) {
		this.context = context;
	}

	/** One instance for each application. */
	public static MQMessageManager getInstance(Context context) {
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new MQMessageManager(context.getApplicationContext());
		}
		return instance;
	}

	public MQMessage getMQMessage(String msgId) {
		return messages.get(msgId);
	}
}
