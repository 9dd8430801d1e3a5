/*
 * Process-wide registry for the platform layer. It is a lazily created singleton that keeps the
 * activity set by init, which getCtx returns for UI and GL work, and a map from platID to
 * PlatModel instances created by class name. Each lifecycle call of the activity goes to every
 * registered model. Login and pay results are wrapped in a JSON object with code, platID, data and
 * msg, and sent to the Lua callback id.
 */
package com.velverix.plat;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Holds the game's activity and the platform models by platID, and forwards the activity's
 * lifecycle to every model kept.
 */
public class HSMgr {

	private static final String TAG = "HSMgr";
	private static HSMgr instance = null;
	private static Activity ctx = null;
	private HashMap<Integer, PlatModel> models = new HashMap<Integer, PlatModel>();

	public static HSMgr getInstance()
	{
		if (instance == null)
		{
			instance = new HSMgr();
		}
		return instance;
	}

	public static Activity getCtx()
	{
		return ctx;
	}

	public void init(Activity activity)
	{
		ctx = activity;
	}

	/**
	 * Creates the PlatModel that model.platModel names, initialises it and keeps it by platID.
	 */
	public void initModel(Model model)
	{
		try {
			// The class is loaded by the fully qualified name from Lua, for example
			// com.prisania.vivo.VivoModel, and needs a public no-argument constructor; any
			// failure, including a class that is not a PlatModel or an initModel that throws, is
			// logged, and nothing is stored.
			PlatModel platModel = (PlatModel) Class.forName(model.platModel).newInstance();
			platModel.initModel(model);
			// The model is stored only after its initModel succeeded; a second model with the same
			// platID replaces the first.
			models.put(model.platID, platModel);
		} catch (Exception e) {
			Log.e(TAG, "initModel " + model.platModel + " failed: " + e);
		}
	}

	public PlatModel getModel(int platID)
	{
		return models.get(platID);
	}

	public void onStart() {
		for (PlatModel model : models.values()) model.onStart();
	}

	public void onResume() {
		for (PlatModel model : models.values()) model.onResume();
	}

	public void onPause() {
		for (PlatModel model : models.values()) model.onPause();
	}

	public void onStop() {
		for (PlatModel model : models.values()) model.onStop();
	}

	public void onDestroy() {
		for (PlatModel model : models.values()) model.onDestroy();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (PlatModel model : models.values()) model.onActivityResult(requestCode, resultCode, data);
	}

	public void onLoginResult(int code, int platID, int callback, String data, String msg)
	{
		sendResult(code, platID, callback, data, msg);
	}

	public void onPayResult(int code, int platID, int callback, String data, String msg)
	{
		sendResult(code, platID, callback, data, msg);
	}

	private void sendResult(int code, int platID, int callback, String data, String msg)
	{
		JSONObject obj = new JSONObject();
		try {
			obj.put("code", code);
			obj.put("platID", platID);
			obj.put("data", data);
			obj.put("msg", msg);
		} catch (JSONException e) {
			Log.e(TAG, e.toString());
		}
		GNative.toLuaFunC(callback, obj.toString());
	}
}
