/*
 * Static wrapper around a customer-service chat SDK, with the activity and receiver held in shared
 * static fields. init stores the activity, builds the receiver and starts the SDK. Only a
 * successful start registers the receiver and opens the chat service. The receiver turns
 * new-message broadcasts into "mqmsg" events for the game through GNative. start opens the chat
 * screen with the user's details, getUnreadMessages reports the unread count, and onDestroy undoes
 * the registration. init must run first, since every other method uses _context.
 */
package com.velverix.plat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.meiqia.core.MQManager;
import com.meiqia.core.MQMessageManager;
import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListCallback;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class sdk_meiqia
{

	/**
	 * Set only by init; every other method reads it.
	 */
	public static Activity _context = null;
	private static String mq_appkey = "YOUR_MEIQIA_APP_KEY";
	/**
	 * Built by initReceiver and registered only after the SDK reports a successful init.
	 */
	private static BroadcastReceiver msgReceiver = null;

	public static void init(Activity context)
	{
		_context = context;
		// The receiver is built before MQConfig.init so it already exists when onSuccess registers
		// it.
		initReceiver();
		MQConfig.init(_context, mq_appkey, new OnInitCallback()
		{
			@Override
			public void onSuccess(String clientId)
			{
				Log.d("sdk_meiqia", "init onSuccess: ");
				// On failure nothing is registered and the service stays closed, so no message
				// events reach the game.
				registerReceiver();
			}

			@Override
			public void onFailure(int code, String message)
			{
				Log.d("sdk_meiqia", "init onFailure, code:" + code + " message:" + message);
			}
		});
	}

	public static void initReceiver()
	{
		msgReceiver = new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				String action = intent.getAction();
				// Of the twelve actions in the filter, only the new-message one is handled; the
				// rest are ignored.
				if ("new_msg_received_action".equals(action))
				{
					String msgId = intent.getStringExtra("msgId");
					MQMessageManager messageManager = MQMessageManager.getInstance(context);
					// An id the message store does not know gives null, and then no event is sent.
					MQMessage message = messageManager.getMQMessage(msgId);
					if(message != null)
					{
						Log.d("sdk_meiqia", "initReceiver, 收到客服消息 msgId: " + msgId);
						HashMap<String, Object> nmap = new HashMap<String, Object>();
						nmap.put("evt", "mqmsg");
						// Each broadcast reports count 1, not a running total; getUnreadMessages
						// sends the full count, also with result 0.
						nmap.put("count", 1);
						nmap.put("result", 0);
						GNative.notifyEventByObject(nmap);
					}else
					{
						Log.d("sdk_meiqia", "initReceiver, message is null");
					}
				}
			}
		};
	}
	
	private static void registerReceiver()
	{
		// Registered through LocalBroadcastManager, so only broadcasts from within this app
		// arrive.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("agent_inputting_action");
		intentFilter.addAction("new_msg_received_action");
		intentFilter.addAction("agent_change_action");
		intentFilter.addAction("invite_evaluation");
		intentFilter.addAction("action_agent_status_update_event");
		intentFilter.addAction("action_black_add");
		intentFilter.addAction("action_black_del");
		intentFilter.addAction("action_queueing_remove");
		intentFilter.addAction("action_queueing_init_conv");
		intentFilter.addAction("end_conv_agent");
		intentFilter.addAction("end_conv_timeout");
		intentFilter.addAction("socket_open");
		LocalBroadcastManager.getInstance(_context).registerReceiver(msgReceiver, intentFilter);
		// The service is opened after the receiver is in place.
		MQManager.getInstance(_context).openMeiqiaService();// 连接服务
	}

	// 从游戏端传入信息数据
	public static void start(String params)
	{
		try
		{
			// Malformed JSON is logged, and no chat screen opens.
			JSONObject obj = new JSONObject(params);

			// Each optional field defaults to an empty string, so clientInfo always holds all
			// twelve keys.
			String name = "";
			if (obj.has("name"))
			{
				name = obj.getString("name");
			}
			String gender = "";
			if (obj.has("gender"))
			{
				gender = obj.getString("gender");
			}
			String age = "";
			if (obj.has("age"))
			{
				age = obj.getString("age");
			}
			String tel = "";
			if (obj.has("tel"))
			{
				tel = obj.getString("tel");
			}
			String weixin = "";
			if (obj.has("weixin"))
			{
				weixin = obj.getString("weixin");
			}
			String weibo = "";
			if (obj.has("weibo"))
			{
				weibo = obj.getString("weibo");
			}
			String address = "";
			if (obj.has("address"))
			{
				address = obj.getString("address");
			}
			String email = "";
			if (obj.has("email"))
			{
				email = obj.getString("email");
			}
			String avatar = "";
			if (obj.has("avatar"))
			{
				avatar = obj.getString("avatar");
			}
			String tags = "";
			if (obj.has("tags"))
			{
				tags = obj.getString("tags");
			}
			String source = "";
			if (obj.has("source"))
			{
				source = obj.getString("source");
			}
			String comment = "";
			if (obj.has("comment"))
			{
				comment = obj.getString("comment");
			}
			if (obj.has("icon"))
			{
				obj.getString("icon");
			}
			// uid is required: a missing uid throws, is logged, and the screen does not open.
			String uid = obj.getString("uid");

			HashMap<String, String> clientInfo = new HashMap<String, String>();
			clientInfo.put("name", name);
			clientInfo.put("gender", gender);
			clientInfo.put("age", age);
			clientInfo.put("tel", tel);
			clientInfo.put("weixin", weixin);
			clientInfo.put("weibo", weibo);
			clientInfo.put("address", address);
			clientInfo.put("email", email);
			clientInfo.put("avatar", avatar);
			clientInfo.put("tags", tags);
			clientInfo.put("source", source);
			clientInfo.put("comment", comment);
			
			// uid becomes the customized id, and the same map goes to both setClientInfo and
			// updateClientInfo.
			Intent intent = new MQIntentBuilder(_context)
					.setCustomizedId(uid)
					.setClientInfo(clientInfo)
					.updateClientInfo(clientInfo).build();
			_context.startActivity(intent);
		} catch (JSONException e)
		{
			Log.e("sdk_meiqia", "start params err");
		}
	}

	public static void getUnreadMessages(String id)
	{
		MQManager.getInstance(_context).getUnreadMessages(id, new OnGetMessageListCallback()
		{
			@Override
			public void onSuccess(List<MQMessage> list)
			{
				// Sends the full unread count, e.g. three messages give count 3 and an empty list
				// gives 0.
				int count = list.size();
				if (count <= 0)
				{
					count = 0;
				}
				
				HashMap<String, Object> nmap = new HashMap<String, Object>();
				nmap.put("evt", "mqmsg");
				nmap.put("count", count);
				nmap.put("result", 0);
				GNative.notifyEventByObject(nmap);
			}

			@Override
			public void onFailure(int i, String s)
			{
				// A failure is only logged, and the game gets no event.
				Log.d("sdk_meiqia", "getUnreadMessages onFailure" );
			}
		});
	}

	public static void onDestroy()
	{	
		// Undoes registerReceiver in the same order: the receiver is removed, then the service is
		// closed.
		LocalBroadcastManager.getInstance(_context).unregisterReceiver(msgReceiver);
		MQManager.getInstance(_context).closeMeiqiaService();
	}
}
