package com.meiqia.core.bean;

/** Stand-in for the Meiqia client's message: an id and its text; see com.meiqia.core.MQManager. */
public class MQMessage {

	private final String id;
	private final String content;

	public MQMessage(String id, String content) {
		this.id = id;
		this.content = content;
	}

	public String getId() {
		return id;
	}
}
