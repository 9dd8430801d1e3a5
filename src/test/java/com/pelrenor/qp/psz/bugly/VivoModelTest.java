/*
 * Tests the vivo platform model through GNative, with platID 7 registered before each test;
 * answers are read from the bridge log in the order they reached Lua.
 */
package com.pelrenor.qp.psz.bugly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.velverix.plat.GNative;
import com.velverix.plat.PlatModel;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

public class VivoModelTest extends GameRunner {

	@Before
	public void initVivo() {
		GNative.initModel(VIVO);
	}

	@Test
	public void loginAnswersLuaWithTheToken() throws Exception {
		GNative.login(7, "", 11);
		JSONObject answer = json(lua().get(0));
		assertTrue(lua().get(0).startsWith("function 11:"));
		assertEquals(1, answer.getInt("code"));
		assertEquals(7, answer.getInt("platID"));
		assertFalse(new JSONObject(answer.getString("data")).getString("token").isEmpty());
	}

	@Test
	public void payAnswersFailUnlessPaidOrWithoutAKey() throws Exception {
		// Call 12 fails because no payment is set, 13 succeeds after setPaid(true), and 14 has no
		// transNo key and must still answer its own callback with a fail code.
		GNative.pay(7, ORDER, 12);
		VivoUnionSDK.setPaid(true);
		GNative.pay(7, ORDER, 13);
		VivoUnionSDK.setPaid(false);
		GNative.pay(7, ORDER.replace("transNo", "orderNo"), 14);
		assertEquals(3, lua().size());
		assertEquals(PlatModel.Result_Fail, json(lua().get(0)).getInt("code"));
		assertTrue(lua().get(1).startsWith("function 13:"));
		assertEquals(PlatModel.Result_Success, json(lua().get(1)).getInt("code"));
		assertTrue(lua().get(2).startsWith("function 14:"));
		assertEquals(PlatModel.Result_Fail, json(lua().get(2)).getInt("code"));
	}

	@Test
	public void exitCallsLuaOnlyWhenConfirmed() {
		GNative.exitGame(7, "", 21);
		// Cancel must send nothing to Lua; only the confirmed exit answers, and it answers with an
		// empty string.
		clickDialog(AlertDialog.BUTTON_NEGATIVE);
		GNative.exitGame(7, "", 22);
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, lua().size());
		assertEquals("function 22: ", lua().get(0));
	}

	@Test
	public void roleIsReportedOnlyWithAllFiveKeys() {
		// The first report lacks realmName and must not reach the SDK, so the log holds only
		// initSdk from the model's setup and the one full report.
		GNative.uploadGameUserInfo(7, ROLE.replace("realmName", "realm"));
		GNative.uploadGameUserInfo(7, ROLE);
		assertEquals("[initSdk YOUR_VIVO_APP_ID, reportRoleInfo r1 Ann 3 s1 East]", logs("VivoUnionSDK").toString());
	}
}
