package com.velverix.plat.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class Utils {

	/**
	 * The application's meta-data value of that name, or null when there is none. Throws nothing.
	 */
	public static String getMetaData(Context context, String name)
	{
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Object value = info.metaData == null ? null : info.metaData.get(name);
			if (value != null)
			{
				return value.toString();
			}
		} catch (Exception e) {
			Log.e("Utils", e.toString());
		}
		return null;
	}
}
