/*
 * Connects an analytics and push SDK to the platform layer. login, pay and show do nothing here.
 * initModel reads the version and channel for a log line, then hands SDK setup to the Cocos GL
 * thread. onResume and onPause pass each activity lifecycle event to the game agent.
 */
package com.prisania.umeng;

import android.util.Log;

import com.velverix.plat.HSMgr;
import com.velverix.plat.Model;
import com.velverix.plat.PlatModel;
import com.velverix.plat.config.IHSConfig;
import com.umeng.analytics.UMGameAnalytics;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.common.UMCocosConfigure;
import com.umeng.message.PushAgent;
import com.umeng.push.CCUMPushController;

import org.cocos2dx.lib.Cocos2dxActivity;

public class UMengModel extends PlatModel {
	@Override
	public void pay(String params, int callback) {
	}

	@Override
	public void login(String params, int callback) {
	}

	@Override
	public void show(String params, int callback) {

	}

	@Override
	public void initModel(Model model) {
        String version = null;
        String channel = null;
        // If either lookup throws, any value not yet read stays null, and the log prints "null"
        // for it; setup below still runs.
        try {
            version = new IHSConfig().findVersion(HSMgr.getCtx());
            channel = new IHSConfig().findChannel(HSMgr.getCtx());
        } catch (Exception e) {
            System.out.print("获取数据异常");
            e.printStackTrace();
        }
        Log.e("UMengModel", "version: " + version + "channel :" + channel);
        // The cast assumes the shared context is a Cocos2dxActivity; any other type throws
        // ClassCastException before the SDKs start.
        Cocos2dxActivity ctx = (Cocos2dxActivity)HSMgr.getCtx();
        // The SDK calls are queued on the GL thread instead of running inline, so they finish
        // after initModel has returned.
        ctx.runOnGLThread(new Runnable() {
			
			@Override
			public void run() {
				UMGameAnalytics.init(HSMgr.getCtx());
				UMCocosConfigure.InitCC();
		        UMCocosConfigure.setLog(false);
		        CCUMPushController.initPushSDK(HSMgr.getCtx());
		        PushAgent.getInstance(HSMgr.getCtx()).onAppStart();
			}
		});

	    
	}

	@Override
	public void onResume() {
		// Both lifecycle hooks pass the same shared context that was used for init.
		UMGameAgent.onResume(HSMgr.getCtx());
	}

	@Override
	public void onPause() {
		UMGameAgent.onPause(HSMgr.getCtx());
	}

}
