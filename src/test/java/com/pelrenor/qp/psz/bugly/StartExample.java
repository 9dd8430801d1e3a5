package com.pelrenor.qp.psz.bugly;

import android.app.AlertDialog;

import com.meiqia.core.MQManager;
import com.velverix.plat.GNative;
import com.velverix.plat.sdk_meiqia;

import org.junit.Test;

/**
 * Does the engine's and the Lua scripts' part: starts the game and calls what Lua calls. Run it
 * with -Drobolectric.logging=stdout to see what reaches Lua.
 */
public class StartExample extends GameRunner {

	@Test
	public void play() {
		GNative.initModel(VIVO);
		GNative.initModel("{'platModel':'com.prisania.umeng.UMengModel','platID':8}");
		GNative.login(7, "", 1);
		GNative.pay(7, ORDER, 2);
		GNative.uploadGameUserInfo(7, ROLE);
		GNative.exitGame(7, "", 3);
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		sdk_meiqia.start("{'uid':'player1','name':'Ann'}");
		MQManager.getInstance(game.get()).receiveMessage("Hello, how can I help?");
		idle();
		sdk_meiqia.getUnreadMessages("player1");
	}
}
