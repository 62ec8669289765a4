package com.quicksdk.apiadapter.game3011;

import com.quicksdk.entity.GameRoleInfo;

import java.util.function.Function;

/**
 * Keeps the role last handed to pay or setGameRoleInfo and gives its values as strings: no role,
 * or a null value, gives "" rather than a throw.
 */
public class CheckGameRoleInfo {

	private static GameRoleInfo gameRoleInfo;

	public static void setGameRoleInfo(GameRoleInfo roleInfo) {
		gameRoleInfo = roleInfo;
	}

	private static String check(Function<GameRoleInfo, String> getter) {
		String value = gameRoleInfo == null ? null : getter.apply(gameRoleInfo);
		return value == null ? "" : value;
	}

	public static String getServerID() {
		return check(GameRoleInfo::getServerID);
	}

	public static String getServerName() {
		return check(GameRoleInfo::getServerName);
	}

	public static String getGameRoleID() {
		return check(GameRoleInfo::getGameRoleID);
	}

	public static String getGameRoleName() {
		return check(GameRoleInfo::getGameRoleName);
	}

	public static String getGameRoleLevel() {
		return check(GameRoleInfo::getGameRoleLevel);
	}

	public static String getVipLevel() {
		return check(GameRoleInfo::getVipLevel);
	}

	public static String getGameBalance() {
		return check(GameRoleInfo::getGameBalance);
	}
}
