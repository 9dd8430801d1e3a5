package com.meiqia.core.callback;

import com.meiqia.core.bean.MQMessage;

import java.util.List;

/** Stand-in for the Meiqia client's message list callback; see com.meiqia.core.MQManager. */
public interface OnGetMessageListCallback {

	void onSuccess(List<MQMessage> messages);

	void onFailure(int code, String message);
}
