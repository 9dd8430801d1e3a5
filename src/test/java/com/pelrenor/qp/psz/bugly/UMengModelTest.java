/*
 * Checks that registering the UMeng model sets up each UMeng service once, in a fixed order, and
 * that pausing and resuming the activity reach the session agent.
 */
package com.pelrenor.qp.psz.bugly;

import static org.junit.Assert.assertEquals;

import com.velverix.plat.GNative;

import org.junit.Test;

public class UMengModelTest extends GameRunner {

	@Test
	public void setupRunsAndSessionFollowsTheGame() {
		GNative.initModel("{'platModel':'com.prisania.umeng.UMengModel','platID':8}");
		game.pause().resume();
		assertEquals("[UMGameAnalytics.init, UMCocosConfigure.InitCC, UMCocosConfigure.setLog false, "
				+ "CCUMPushController.initPushSDK, PushAgent.onAppStart, "
				+ "UMGameAgent.onPause, UMGameAgent.onResume]", logs("UMeng").toString());
	}
}
