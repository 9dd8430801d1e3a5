package com.meiqia.core.callback;

/** Stand-in for the Meiqia client's init callback; see com.meiqia.core.MQManager. */
public interface OnInitCallback {

	void onSuccess(String clientId);

	void onFailure(int code, String message);
}
