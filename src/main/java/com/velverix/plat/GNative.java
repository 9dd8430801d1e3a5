/*
 * Receives the calls Lua makes through the engine's bridge and sends the answers back. initModel
 * must come first for each platID: it parses the JSON into a Model, and HSMgr builds and keeps the
 * platform model that the other entry points look up by platID and delegate to. Answers are posted
 * to the GL thread of the activity that HSMgr holds, either to a one-time Lua callback id or as
 * JSON to the global Lua handler.
 */
package com.velverix.plat;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * The static methods that Lua calls through the engine's Lua-Java bridge. Answers go back on the
 * GL thread, to a Lua function id or to the Lua global LUA_EVENT_FUNCTION.
 */
public class GNative {

	private static final String TAG = "GNative";
	public static final String LUA_EVENT_FUNCTION = "onNativeEvent";

	/**
	 * params is a JSON object with Model's keys: platModel, platID, platData and callback.
	 */
	public static void initModel(String params)
	{
		try {
			JSONObject obj = new JSONObject(params);
			Model model = new Model();
			// platModel and platID are required, so a missing one throws JSONException and no
			// model is created; platData falls back to an empty string and callback to -1.
			model.platModel = obj.getString("platModel");
			model.platID = obj.getInt("platID");
			model.platData = obj.optString("platData");
			model.callback = obj.optInt("callback", -1);
			HSMgr.getInstance().initModel(model);
		} catch (JSONException e) {
			Log.e(TAG, "initModel params err: " + params);
		}
	}

	public static void login(int platID, String params, int callback)
	{
		// If no model is registered for platID, getModel returns null and this call throws
		// NullPointerException; the same holds for each delegating method below.
		HSMgr.getInstance().getModel(platID).login(params, callback);
	}

	public static void pay(int platID, String params, int callback)
	{
		HSMgr.getInstance().getModel(platID).pay(params, callback);
	}

	public static void show(int platID, String params, int callback)
	{
		HSMgr.getInstance().getModel(platID).show(params, callback);
	}

	public static String getUserInfo(int platID, String params, int callback)
	{
		return HSMgr.getInstance().getModel(platID).getUserInfo(params, callback);
	}

	public static void exitGame(int platID, String params, int callback)
	{
		HSMgr.getInstance().getModel(platID).exitGame(params, callback);
	}

	public static void uploadGameUserInfo(int platID, String jsonStr)
	{
		HSMgr.getInstance().getModel(platID).uploadGameUserInfo(jsonStr);
	}

	public static void toLuaFunC(final int luaFunc, final String value)
	{
		((Cocos2dxActivity) HSMgr.getCtx()).runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, value);
				// The callback id is released after its single call, so each id is answered only
				// once.
				Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc);
			}
		});
	}

	public static void notifyEventByObject(HashMap<String, Object> map)
	{
		final String json = new JSONObject(map).toString();
		((Cocos2dxActivity) HSMgr.getCtx()).runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(LUA_EVENT_FUNCTION, json);
			}
		});
	}
}
