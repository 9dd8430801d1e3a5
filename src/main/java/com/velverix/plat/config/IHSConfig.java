/*
 * Works out the build's channel, version and extra channel info. findChannel starts from a
 * default, lets manifest meta-data replace it, and lets a Walle channel replace both. findVersion
 * prefers the APP_UPDATE_VERSION meta-data, then the package versionName, and logs any error while
 * keeping the default.
 */
package com.velverix.plat.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.velverix.plat.utils.Utils;
import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;

import java.util.Map;

public class IHSConfig {
	
	private static final String TAG = "HSConfig";
	public static final String DEFAULT_CHANNEL = "wqpddz";
	public static final String DEFAULT_VERSION = "1.0.0";
	
	public String findChannel(Context context)
	{
    	String channel = DEFAULT_CHANNEL;
    	// A null context returns DEFAULT_CHANNEL without any lookup.
    	if(context != null){
    		String metaChannel = Utils.getMetaData(context, "DEFAULT_CHANNEL");
    		if(metaChannel != null){
    			channel = metaChannel;
    		}
	        // When the APK carries Walle channel info, it wins over the meta-data value.
	        ChannelInfo channelInfo = WalleChannelReader.getChannelInfo(context);
	        if(channelInfo != null)
	        {
	        	channel = channelInfo.getChannel();
	        }
    	}
    	
    	return channel;
	}
	
	public String findVersion(Context context)
	{
		String version = DEFAULT_VERSION;
		
		try {
			// Any exception, such as a missing package, is logged and DEFAULT_VERSION is returned.
			String updateVersion = Utils.getMetaData(context, "APP_UPDATE_VERSION");
			if(updateVersion != null)
			{
				version = updateVersion;
			}else 
			{
				PackageInfo info = context.getPackageManager().getPackageInfo(
						context.getPackageName(), 0);
				if(info != null){
					// versionName is returned as is, even if it is null.
					version = info.versionName;
				}
	
			}

		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
		
		
        return version;
	}
	
	public Map<String, String> findExternInfo(Context context)
	{
        // Returns null when the APK has no channel info, so callers must check for it.
        ChannelInfo channelInfo = WalleChannelReader.getChannelInfo(context);
        if(channelInfo != null)
        {
        	return channelInfo.getExtraInfo();
        }
        return null;
	}
	
}
