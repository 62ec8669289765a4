/*
 * Runs the game3011 adapters from application init to exit and prints each step and every notifier
 * callback; it asserts nothing. The pieces share state through singletons: the notifiers held by
 * QuickSDK, the account entered on XTSDKApi and the replies stored on Connect. Those are set
 * before init and login because those calls read them. Results that come back through j or through
 * the main looper are read only after awaitWorker or idleFor has run them. The tests under
 * game3011 and check reuse setNotifiers and awaitWorker.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.qk.plugin.check.CheckActivity;
import com.qk.plugin.check.CheckPlugin;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.game3011.ActivityAdapter;
import com.quicksdk.apiadapter.game3011.ExtendAdapter;
import com.quicksdk.apiadapter.game3011.PayAdapter;
import com.quicksdk.apiadapter.game3011.SdkAdapter;
import com.quicksdk.apiadapter.game3011.UserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.net.Connect;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.quicksdk.utility.j;
import com.xiantu.sdk.open.XTSDKApi;
import com.xiantu.sdk.open.data.AuthResult;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the host's part under Robolectric: sets the notifiers, enters an account on the channel
 * stand-in, gives the server stand-in its replies, then runs every job in the host's order.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	/** Sets the host's six notifiers; each prints what it hears and adds it to heard. */
	public static void setNotifiers(final List<String> heard) {
		// Each setter returns the same QuickSDK, so all six notifiers are set in one chain. Every
		// callback goes through tell, so heard lists the callbacks in the order they arrive, and
		// the tests compare against that order.
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			public void onSuccess() { tell(heard, "init success"); }
			public void onFailed(String message, String trace) { tell(heard, "init failed " + message); }
		}).setLoginNotifier(new LoginNotifier() {
			public void onSuccess(UserInfo user) { tell(heard, "login success " + user.getUID()); }
			// The trace is kept in the text because the adapter puts the server's error id there:
			// a reply with id 30001 and message 'token expired' is heard as 'login failed token
			// expired 30001'.
			public void onFailed(String message, String trace) { tell(heard, "login failed " + message + " " + trace); }
			public void onCancel() { tell(heard, "login cancel"); }
		}).setLogoutNotifier(new LogoutNotifier() {
			public void onSuccess() { tell(heard, "logout success"); }
			public void onFailed(String message, String trace) { tell(heard, "logout failed " + message); }
		}).setPayNotifier(new PayNotifier() {
			public void onSuccess(String sdkOrderID, String cpOrderID, String extras) { tell(heard, "pay success " + sdkOrderID + " " + cpOrderID); }
			public void onFailed(String cpOrderID, String message, String trace) { tell(heard, "pay failed " + cpOrderID + " " + message); }
			public void onCancel(String cpOrderID) { tell(heard, "pay cancel " + cpOrderID); }
		}).setExitNotifier(new ExitNotifier() {
			public void onSuccess() { tell(heard, "exit success"); }
			public void onFailed(String message, String trace) { tell(heard, "exit failed " + message); }
		}).setSwitchAccountNotifier(new SwitchAccountNotifier() {
			public void onSuccess(UserInfo user) { tell(heard, "switch success " + user.getUID()); }
			public void onFailed(String message, String trace) { tell(heard, "switch failed " + message); }
			public void onCancel() { tell(heard, "switch cancel"); }
		});
	}

	private static void tell(List<String> heard, String what) {
		System.out.println(">> notifier: " + what);
		heard.add(what);
	}

	/** Waits for the worker thread's tasks, then runs what they posted to the main thread. */
	public static void awaitWorker() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		// The task handed to j.a().a counts the latch down. If it has not run within 10 seconds,
		// await returns false and the method carries on the same way.
		j.a().a(done::countDown);
		done.await(10, TimeUnit.SECONDS);
		// Idling the main looper runs whatever was posted to it up to now, before the caller reads
		// any result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void step(String what) {
		System.out.println("== " + what);
	}

	@Test
	public void run() throws Exception {
		// Sends Log output to the console, including the lines the channel SDK logs under
		// XTSDKApi.
		ShadowLog.stream = System.out;
		setNotifiers(new ArrayList<String>());
		// An account has to be entered before login, because login takes the channel user from
		// XTSDKApi; after enterAccount(null), login reports a failure instead.
		XTSDKApi.with().enterAccount(new AuthResult(1, "u1001", "Ann", "channel-token-1", "110101200001011234", "Ann"));
		Connect connect = Connect.getInstance();
		connect.setReply("login", "{result:true,data:{uid:'s1001',user_name:'Ann',token:'server-token',real_name:'1',extra:'26'}}");
		// The only reply shown to open CheckActivity is otherPayType 2 with both sfzfh5LayUrl and
		// sfzfh5Api set. Type 1, or a reply with no sfzfh5Api, opens nothing.
		connect.setReply("/v3/api/jianchaLayLx", "{result:true,data:{otherPayType:2,sfzfh5LayUrl:'https://pay.example/h5?o=1',sfzfh5Api:'https://shop.example'}}");

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityAdapter host = ActivityAdapter.getInstance();
		step("application init");
		// onApplicationInit stores the context that getResId uses. After onDestroy that context is
		// gone, and getResId throws NullPointerException.
		host.onApplicationInit(activity.getApplication());
		// Prints the id of android.R.string.ok; a name that is not found gives 0.
		System.out.println("getResId(android:string/ok, string) = " + ActivityAdapter.getResId("android:string/ok", "string"));

		step("SDK init");
		SdkAdapter sdk = SdkAdapter.getInstance();
		// init reports 'init success' through the init notifier. If the config has no
		// Switch_Account_Auto_Login key or no game_id, it reports 'init failed' instead.
		sdk.init(activity);
		System.out.println("isShowExitDialog " + sdk.isShowExitDialog() + ", channel SDK " + sdk.getChannelSdkVersion()
				+ ", sub version " + sdk.getSdkSubVersion());
		host.onCreate(activity);
		// The channel float window is shown on resume and hidden on pause only while a user is
		// signed in. This resume comes before login, so it shows nothing.
		host.onResume(activity);

		step("login");
		UserAdapter user = UserAdapter.getInstance();
		user.login(activity);
		// getAge gives a bucket, not the age: '18' when the server's extra is 18 or more, and '0'
		// below that or for 'null'. The extra '26' set above gives 18 here.
		System.out.println("user age bucket " + user.getUserInfo(activity).getAge());

		step("role upload");
		GameRoleInfo role = new GameRoleInfo();
		role.setServerID("7");
		role.setServerName("Server 7");
		role.setGameRoleID("r42");
		role.setGameRoleName("Knight");
		role.setGameRoleLevel("30");
		role.setVipLevel("2");
		role.setGameBalance("500");
		role.setProfession("warrior");
		role.setGameRolePower("9000");
		user.setGameRoleInfo(activity, role, false);

		step("pay check plug-in");
		OrderInfo order = new OrderInfo();
		order.setCpOrderID("cp-1");
		order.setGoodsID("gem60");
		order.setGoodsName("Gems");
		order.setGoodsDesc("60 gems");
		order.setCount(3);
		order.setPrice(2);
		order.setAmount(6);
		new CheckPlugin().callPlugin(activity, order, role, user.getUserInfo(activity));
		awaitWorker();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		// Building CheckActivity from that Intent makes its WebView load the url with a Referer
		// header equal to wxReferer.
		CheckActivity check = Robolectric.buildActivity(CheckActivity.class, opened).setup().get();
		// setContentView(webView) makes the WebView the first child of the android.R.id.content
		// frame.
		WebView web = (WebView) ((ViewGroup) check.findViewById(android.R.id.content)).getChildAt(0);
		System.out.println("CheckActivity loaded " + shadowOf(web).getLastLoadedUrl() + " with "
				+ shadowOf(web).getLastAdditionalHttpHeaders());

		step("pay");
		PayAdapter pay = PayAdapter.getInstance();
		// getGoodsDes puts the count in front of the goods name, so count 3 and 'Gems' give
		// '3Gems'.
		pay.pay(activity, "sdk-1", "", order, role);
		System.out.println("getGoodsDes " + pay.getGoodsDes() + ", getOrderId " + pay.getOrderId() + ", getCallbackURL "
				+ pay.getCallbackURL());
		OrderInfo second = new OrderInfo();
		second.setCpOrderID("cp-2");
		second.setGoodsName("Gold");
		second.setCount(1);
		second.setAmount(1);
		// An empty orderID makes getOrderId fall back to the cp order id, so this prints cp-2 and
		// 1Gold.
		pay.pay(activity, "", "", second, role);
		System.out.println("getGoodsDes " + pay.getGoodsDes() + ", getOrderId " + pay.getOrderId());
		// A null order is reported through the pay notifier's onFailed with a no-order message; it
		// does not throw.
		pay.pay(activity, "sdk-3", "", null, role);

		step("verified info");
		ExtendAdapter extend = ExtendAdapter.getInstance();
		System.out.println("isFunctionSupported(105) " + extend.isFunctionSupported(105) + ", (106) "
				+ extend.isFunctionSupported(106));
		extend.callFunction(activity, 105);
		// The callback gets one JSON string with uid, age, realName, resumeGame and other. The uid
		// is the channel's (u1001), not the server's (s1001).
		extend.callFunctionWithParamsCallBack(activity, 105, args -> System.out.println("callback " + Arrays.toString(args)));

		step("pause and activity result");
		host.onPause(activity);
		// The result goes on to the channel unchanged, which logs RESULT_OK as -1.
		host.onActivityResult(activity, 1, Activity.RESULT_OK, null);

		step("channel events: account switch, real name, anti-addiction");
		// The switch below runs a new login check, which now answers s2002 with extra '16', so the
		// age bucket drops to 0.
		connect.setReply("login", "{result:true,data:{uid:'s2002',user_name:'Bob',real_name:'1',extra:'16'}}");
		// The switch is heard as 'switch success s2002'. Afterwards getUserInfo carries the
		// channel uid u2002, and the ID card and real name stay out of the adapter's log.
		XTSDKApi.with().switchAccount(new AuthResult(1, "u2002", "Bob", "channel-token-2", "", "Bob"));
		XTSDKApi.with().realNameAuth(new AuthResult(1, "u2002", "Bob", "channel-token-2", "110101199001011234", "Bob"));
		extend.callFunction(activity, 105);
		// Codes 2 and 3 sign the user out; 0 and 1 leave the user signed in.
		XTSDKApi.with().antiAddiction(2);
		// The logout notice arrives 3000 ms after the sign-out, so the looper has to be run 3
		// seconds forward before 'logout success' is heard.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		step("logout");
		// The anti-addiction code has already signed the user out, so this logout is heard as
		// 'logout failed'.
		user.logout(activity);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		step("exit");
		// exit goes through the channel's exit-game callbacks and reports 'exit success'. If a
		// callback throws, exit reports 'exit failed' with the exception's message.
		sdk.exit(activity);
		// This drops the context from onApplicationInit, so any getResId call has to come before
		// it.
		host.onDestroy(activity);
	}
}
