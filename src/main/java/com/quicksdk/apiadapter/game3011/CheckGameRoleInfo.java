package com.quicksdk.apiadapter.game3011;

import com.quicksdk.entity.GameRoleInfo;

/**
 * Keeps the role last handed to pay or setGameRoleInfo and gives its values as strings: no role,
 * or a null value, gives "" rather than a throw.
 */
public class CheckGameRoleInfo {

	private static GameRoleInfo gameRoleInfo;

	public static void setGameRoleInfo(GameRoleInfo roleInfo) {
		gameRoleInfo = roleInfo;
	}

	private static String check(String value) {
		return value == null ? "" : value;
	}

	public static String getServerID() {
		return gameRoleInfo == null ? "" : check(gameRoleInfo.getServerID());
	}

	public static String getServerName() {
		return gameRoleInfo == null ? "" : check(gameRoleInfo.getServerName());
	}

	public static String getGameRoleID() {
		return gameRoleInfo == null ? "" : check(gameRoleInfo.getGameRoleID());
	}

	public static String getGameRoleName() {
		return gameRoleInfo == null ? "" : check(gameRoleInfo.getGameRoleName());
	}

	public static String getGameRoleLevel() {
		return gameRoleInfo == null ? "" : check(gameRoleInfo.getGameRoleLevel());
	}

	public static String getVipLevel() {
		return gameRoleInfo == null ? "" : check(gameRoleInfo.getVipLevel());
	}

	public static String getGameBalance() {
		return gameRoleInfo == null ? "" : check(gameRoleInfo.getGameBalance());
	}
}
