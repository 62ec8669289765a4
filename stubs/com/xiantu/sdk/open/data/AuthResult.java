// Stand-in for the channel SDK's AuthResult: a sign-in, switch or real-name result.
package com.xiantu.sdk.open.data;

public class AuthResult {
	private final int code;
	private final String uid, nickname, token, idCard, realName;

	public AuthResult(int code, String uid, String nickname, String token, String idCard, String realName) {
		this.code = code;
		this.uid = uid;
		this.nickname = nickname;
		this.token = token;
		this.idCard = idCard;
		this.realName = realName;
	}

	public int getCode() { return code; }
	public String getUid() { return uid; }
	public String getNickname() { return nickname; }
	public String getToken() { return token; }
	public String getIdCard() { return idCard; }
	public String getRealName() { return realName; }
}
