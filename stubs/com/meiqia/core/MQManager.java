package com.meiqia.core;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.UUID;

/**
 * Stand-in for the Meiqia customer-service client; the chat service is not rebuilt here. Its
 * messages come in through receiveMessage and are held here, by id.
 */
public class MQManager {

	private static MQManager instance;
	private final Context context;
	private boolean open = false;
	final LinkedHashMap<String, MQMessage> messages = new LinkedHashMap<String, MQMessage>();

	private MQManager(Context context) {
		this.context = context;
	}

	/** One instance for each application. */
	public static MQManager getInstance(Context context) {
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new MQManager(context.getApplicationContext());
		}
		return instance;
	}

	public void openMeiqiaService() {
		open = true;
	}

	public void closeMeiqiaService() {
		open = false;
	}

	public void getUnreadMessages(String clientId, OnGetMessageListCallback callback) {
		callback.onSuccess(new ArrayList<MQMessage>(messages.values()));
	}

	/**
	 * An agent's message, as the service receives it: while the service is open it is held and
	 * announced by the local broadcast "new_msg_received_action" with its "msgId".
	 */
	public void receiveMessage(String content) {
		if (!open) {
			return;
		}
		MQMessage message = new MQMessage(UUID.randomUUID().toString(), content);
		messages.put(message.getId(), message);
		Intent intent = new Intent("new_msg_received_action");
		intent.putExtra("msgId", message.getId());
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}
}
