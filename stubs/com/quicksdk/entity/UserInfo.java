// Stand-in for the host framework's UserInfo: the signed-in player as the host sees it.
package com.quicksdk.entity;

public class UserInfo {
	private String uid, userName, token, channelToken, realName, age, extra;

	public String getUID() { return uid; }
	public void setUID(String uid) { this.uid = uid; }
	public String getUserName() { return userName; }
	public void setUserName(String userName) { this.userName = userName; }
	public String getToken() { return token; }
	public void setToken(String token) { this.token = token; }
	public String getChannelToken() { return channelToken; }
	public void setChannelToken(String channelToken) { this.channelToken = channelToken; }
	public String getRealName() { return realName; }
	public void setRealName(String realName) { this.realName = realName; }
	public String getAge() { return age; }
	public void setAge(String age) { this.age = age; }
	public String getExtra() { return extra; }
	public void setExtra(String extra) { this.extra = extra; }

	@Override
	public String toString() {
		return "UserInfo{uid=" + uid + ", userName=" + userName + ", realName=" + realName + ", age=" + age
				+ ", extra=" + extra + "}";
	}
}
