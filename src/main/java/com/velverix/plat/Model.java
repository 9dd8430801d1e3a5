package com.velverix.plat;

/**
 * What Lua hands to GNative.initModel: the PlatModel class name and its platform fields.
 */
public class Model {
	public String platModel = "";
	public int platID = 0;
	public String platData = "";
	public int callback = -1;
}
