/*
 * Exercises the customer-service helper. Agent messages are fed in through
 * MQManager.receiveMessage, and the resulting Lua calls are read back from the bridge log.
 */
package com.pelrenor.qp.psz.bugly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.meiqia.core.MQManager;
import com.velverix.plat.GNative;
import com.velverix.plat.HSMgr;
import com.velverix.plat.sdk_meiqia;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Map;

public class SdkMeiqiaTest extends GameRunner {

	private void agentWrites(String text) {
		MQManager.getInstance(game.get()).receiveMessage(text);
		idle();
	}

	@Test
	public void newMessageReachesLuaUntilTheGameIsDestroyed() throws Exception {
		assertSame(game.get(), HSMgr.getCtx());
		agentWrites("hello");
		// A broadcast whose msgId matches no held message must not reach Lua.
		LocalBroadcastManager.getInstance(game.get())
				.sendBroadcast(new Intent("new_msg_received_action").putExtra("msgId", "unknown"));
		idle();
		game.destroy();
		// Messages after destroy, including one sent after the service is opened again, must
		// produce no Lua call, so only the "hello" event remains.
		agentWrites("bye");
		MQManager.getInstance(game.get()).openMeiqiaService();
		agentWrites("bye");
		assertEquals(1, lua().size());
		assertEquals(GNative.LUA_EVENT_FUNCTION, lua().get(0).substring(0, lua().get(0).indexOf(':')));
		JSONObject event = json(lua().get(0));
		assertEquals("mqmsg", event.getString("evt"));
		assertEquals(1, event.getInt("count"));
		assertEquals(0, event.getInt("result"));
	}

	@Test
	public void startOpensTheChatOnlyWithAUid() {
		// Without a uid no chat screen starts; with a uid, that uid becomes the customized id, and
		// missing client fields such as tel are filled with empty strings.
		sdk_meiqia.start("{'name':'Ann'}");
		assertNull(shadowOf(game.get()).getNextStartedActivity());
		sdk_meiqia.start("{'uid':'u1','name':'Ann'}");
		Intent chat = shadowOf(game.get()).getNextStartedActivity();
		assertEquals("u1", chat.getStringExtra("customizedId"));
		Map<?, ?> clientInfo = (Map<?, ?>) chat.getSerializableExtra("clientInfo");
		assertEquals("Ann", clientInfo.get("name"));
		assertEquals("", clientInfo.get("tel"));
	}

	@Test
	public void unreadCountReachesLua() throws Exception {
		agentWrites("one");
		agentWrites("two");
		sdk_meiqia.getUnreadMessages("u1");
		// The index is 2 because each of the two messages first sent its own event to Lua; the
		// unread count then covers both held messages.
		assertEquals(2, json(lua().get(2)).getInt("count"));
	}
}
