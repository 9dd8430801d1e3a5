/*
 * Base class for the Robolectric tests. Before each test it resets the support library's broadcast
 * singleton and sets AppActivity up through create, start and resume; after each test it destroys
 * the activity unless the test already did. Helpers run pending main-looper work, press dialog
 * buttons and read back the log lines the bridge writes for every call bound for Lua, and json()
 * parses the payload out of such a line.
 */
package com.pelrenor.qp.psz.bugly;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Starts the game's activity as the engine does, and reads what reaches Lua. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameRunner {

	/**
	 * Shared inputs shaped like those from Lua; org.json accepts the single quotes, and ORDER
	 * nests the order as a JSON string under orderData.
	 */
	static final String VIVO = "{'platModel':'com.prisania.vivo.VivoModel','platID':7}";
	static final String ORDER = "{'orderData':\"{'name':'gold','desc':'100 gold','money':'6.00','signature':'sig','transNo':'T1'}\"}";
	static final String ROLE = "{'roleId':'r1','roleName':'Ann','roleLevel':'3','realmId':'s1','realmName':'East'}";

	ActivityController<AppActivity> game;

	@Before
	public void startGame() throws Exception {
		// Each test has a new application: forget the broadcast manager of the last one.
		Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
		instance.setAccessible(true);
		instance.set(null, null);
		game = Robolectric.buildActivity(AppActivity.class).setup();
	}

	@After
	public void stopGame() {
		// Some tests destroy the game themselves, so the activity is destroyed here only if it is
		// still alive, which avoids a second destroy.
		if (!game.get().isDestroyed()) game.destroy();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void clickDialog(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	static List<String> logs(String tag) {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) lines.add(item.msg);
		return lines;
	}

	/** Each call that reached Lua, as the bridge logs it. */
	static List<String> lua() {
		return logs(Cocos2dxLuaJavaBridge.TAG);
	}

	static JSONObject json(String call) throws Exception {
		// Drops the prefix before the first brace, such as "function 11: " or "onNativeEvent: ",
		// and leaves the logged JSON.
		return new JSONObject(call.substring(call.indexOf('{')));
	}
}
