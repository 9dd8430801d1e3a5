package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the engine's Lua-Java bridge; there is no Lua here, so what would reach Lua is
 * logged under TAG.
 */
public class Cocos2dxLuaJavaBridge {

	public static final String TAG = "Cocos2dxLuaJavaBridge";

	public static void callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.i(TAG, "function " + luaFunctionId + ": " + value);
	}

	public static void releaseLuaFunction(int luaFunctionId) {
	}

	public static void callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		Log.i(TAG, luaFunctionName + ": " + value);
	}
}
