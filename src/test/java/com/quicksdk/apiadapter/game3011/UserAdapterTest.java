/*
 * Checks the user flow end to end: login against the server check, the age bucket, how each kind
 * of failure is worded, role upload, the delayed logout notice, account switch and anti-addiction
 * codes.
 */
package com.quicksdk.apiadapter.game3011;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.net.Connect;
import com.xiantu.sdk.open.XTSDKApi;
import com.xiantu.sdk.open.data.AuthResult;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class UserAdapterTest extends HostTest {

	/**
	 * The reply has to be set before login, which reads it during the server check.
	 */
	private String ageAfterLogin(String extra) {
		serverUser(extra);
		UserAdapter.getInstance().login(activity);
		return UserAdapter.getInstance().getUserInfo(activity).getAge();
	}

	@Test
	public void loginChecksTheChannelUserWithTheServer() {
		assertEquals("18", ageAfterLogin("25"));
		assertEquals(Arrays.asList("login success s1"), heard);
		assertEquals("1", UserAdapter.getInstance().getUserInfo(activity).getRealName());
	}

	@Test
	public void loginAgeBucketTurnsAt18AndSkipsNull() {
		// The bucket boundary sits at 18: an extra of 18 gives '18', 17 gives '0', and 'null'
		// gives '0' without throwing.
		assertEquals("18", ageAfterLogin("18"));
		assertEquals("0", ageAfterLogin("17"));
		assertEquals("0", ageAfterLogin("null"));
	}

	@Test
	public void loginFailuresReachTheLoginNotifier() {
		// Four failures are heard in order. Refused privacy gives the refusal message. No account
		// gives empty message and trace. Error 30001 passes the server's message, with the id as
		// trace. Any other id (500) gives a message built from that id.
		XTSDKApi.with().setPrivacyAgreed(false);
		UserAdapter.getInstance().login(activity);
		XTSDKApi.with().setPrivacyAgreed(true);
		XTSDKApi.with().enterAccount(null);
		UserAdapter.getInstance().login(activity);
		XTSDKApi.with().enterAccount(new AuthResult(1, "u1", "Ann", "t1", "", ""));
		Connect.getInstance().setReply("login", "{result:false,error:{id:'30001',message:'token expired'}}");
		UserAdapter.getInstance().login(activity);
		Connect.getInstance().setReply("login", "{result:false,error:{id:'500',message:'busy'}}");
		UserAdapter.getInstance().login(activity);
		assertEquals(Arrays.asList("login failed 拒绝 SDK 授权与隐私协议 ", "login failed  ",
				"login failed token expired 30001", "login failed 登录失败:500 500"), heard);
	}

	@Test
	public void roleUploadSendsTheCheckedRoleToTheChannel() {
		GameRoleInfo role = new GameRoleInfo();
		role.setServerID("7");
		role.setGameRoleName("Knight");
		role.setGameBalance("500");
		UserAdapter.getInstance().setGameRoleInfo(activity, role, true);
		// Unset role fields arrive as empty strings, but profession and combat arrive as null
		// because they are not read through CheckGameRoleInfo. roleDiamond repeats the balance
		// 500.
		assertEquals("setUserPlayerCharacters RoleBody{serverId=7, serverName=, roleId=, roleName=Knight, roleLevel=, "
				+ "roleVipLevel=, roleGold=500, roleDiamond=500, roleProfession=null, reincarnationLevel=1转, combat=null, "
				+ "extend=}", channelLog().get(channelLog().size() - 1));
	}

	@Test
	public void logoutClearsTheUserAndTellsTheGame3sLater() {
		login();
		UserAdapter.getInstance().logout(activity);
		assertNull(UserAdapter.getInstance().getUserInfo(activity));
		// Nothing is heard at 2999 ms; one more millisecond delivers 'logout success'. The user is
		// already cleared, so the second logout is heard as 'logout failed'.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
		assertEquals(0, heard.size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		UserAdapter.getInstance().logout(activity);
		assertEquals(Arrays.asList("logout success", "logout failed "), heard);
	}

	@Test
	public void accountSwitchReachesTheSwitchAccountNotifier() {
		login();
		Connect.getInstance().setReply("login", "{result:true,data:{uid:'s2',real_name:'1',extra:'30'}}");
		XTSDKApi.with().switchAccount(new AuthResult(1, "u2", "Bob", "t2", "110101199001011234", "Bob Li"));
		assertEquals(Arrays.asList("switch success s2"), heard);
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ActivityAdapter.tag)) {
			// Neither the ID card nor the real name may appear in anything the adapter logs.
			assertFalse(item.msg, item.msg.contains("110101199001011234") || item.msg.contains("Bob Li"));
		}
		assertEquals("u2", UserAdapter.getInstance().getUserInfo(activity).getUID());
		// Result code 2 with null fields signs the user out, and 'logout success' follows 3
		// seconds later.
		XTSDKApi.with().switchAccount(new AuthResult(2, null, null, null, null, null));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(Arrays.asList("switch success s2", "logout success"), heard);
	}

	@Test
	public void antiAddictionLogsOutOnlyOn2And3() {
		// login clears heard on each pass, so each pass sees only what its own code caused.
		for (int code = 0; code < 4; code++) {
			login();
			XTSDKApi.with().antiAddiction(code);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			assertEquals(code >= 2 ? "[logout success]" : "[]", heard.toString());
		}
	}
}
