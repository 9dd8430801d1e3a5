/*
 * Base class for platform adapters. It defines the result codes passed to HSMgr, the fields that
 * initModel copies from a Model, and abstract login, pay and show. Lifecycle and optional hooks
 * default to no-ops, and subclasses override them.
 */
package com.velverix.plat;

import android.content.Intent;

public abstract class PlatModel {

	/**
	 * Subclasses pass these codes as the first argument of HSMgr result calls, e.g. 1 for success.
	 */
	public static final int Result_Success = 1;
	public static final int Result_Fail = 2;
	public static final int Result_Cancel = 3;
	public static final int Result_UnSupport = 4;
	
	protected String mPlatModel = "";
	protected int mPlatID = 0;
	protected String mPlatData = "";
	protected int mCallback = -1;
	

	public abstract void login(String params, int callback);

	public abstract void pay(String params, int callback);

	public abstract void show(String params, int callback);
	
	public String getUserInfo(String params, int callback)
	{
		return "";
	}

	/**
	 * Overrides must call super to set mPlatID; a null model throws NullPointerException.
	 */
	public void initModel(Model model) {		
		mPlatModel = model.platModel;
		mPlatID = model.platID;
		mPlatData = model.platData;
		mCallback = model.callback;
	}
	
	public void onResume() {

	}

	public void onPause() {

	}

	public void onStart() {

	}

	public void onStop() {

	}

	public void onDestroy() {

	}
	
	public void uploadGameUserInfo(String jsonStr)
	{
		
	}

	public void exitGame(String params, int callback)
	{
		
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		
	}
	
	/**
	 * E.g. "platModel = a platID = 3 platData = b"; mCallback is left out.
	 */
	public String toString()
	{
		String result = "";
		
		result += "platModel = " + mPlatModel;
		result += " platID = " + mPlatID;
		result += " platData = " + mPlatData;
		
		return result;
	}
}
