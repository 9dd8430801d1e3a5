package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK's role report; see VivoUnionSDK. */
public class VivoRoleInfo {

	final String roleId, roleName, roleLevel, realmId, realmName;

	public VivoRoleInfo(String roleId, String roleName, String roleLevel, String realmId, String realmName) {
		this.roleId = roleId;
		this.roleName = roleName;
		this.roleLevel = roleLevel;
		this.realmId = realmId;
		this.realmName = realmName;
	}
}
