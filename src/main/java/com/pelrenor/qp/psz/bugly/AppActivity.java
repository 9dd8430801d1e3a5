/*
 * Starts the game's Android activity. onCreate registers it with the singleton HSMgr, which keeps
 * it as the shared context that GNative later casts to reach the GL thread, and with the
 * customer-service helper. Each later lifecycle step and each activity result goes to HSMgr after
 * the superclass has handled it.
 */
package com.pelrenor.qp.psz.bugly;

import android.content.Intent;
import android.os.Bundle;

import com.velverix.plat.HSMgr;
import com.velverix.plat.sdk_meiqia;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: the start. It hands itself to HSMgr and the customer service, and its
 * lifecycle to HSMgr.
 */
public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HSMgr.getInstance().init(this);
		sdk_meiqia.init(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		HSMgr.getInstance().onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		HSMgr.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		HSMgr.getInstance().onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		HSMgr.getInstance().onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		HSMgr.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// Teardown runs in reverse order: the platform models and the customer service shut down
		// while the activity is still alive, and only then does the superclass destroy it.
		HSMgr.getInstance().onDestroy();
		sdk_meiqia.onDestroy();
		super.onDestroy();
	}
}
