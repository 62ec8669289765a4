package com.quicksdk.apiadapter.game3011;

import android.app.Activity;

import com.quicksdk.net.Connect;
import com.xiantu.sdk.open.XTSDKApi;
import com.xiantu.sdk.open.data.AuthResult;

import example.Example;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The host's part for the tests: an inited SDK, the notifiers recording into heard. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {
	protected final List<String> heard = new ArrayList<String>();
	protected Activity activity;

	@Before
	public void startHost() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityAdapter.getInstance().onApplicationInit(activity.getApplication());
		Example.setNotifiers(heard);
		XTSDKApi.with().setPrivacyAgreed(true);
		XTSDKApi.with().enterAccount(new AuthResult(1, "u1", "Ann", "t1", "", ""));
		serverUser("25");
		SdkAdapter.getInstance().init(activity);
		heard.clear();
	}

	/** The server's reply to a login check: user s1, real-name flag "1", the given extra. */
	protected static void serverUser(String extra) {
		Connect.getInstance().setReply("login", "{result:true,data:{uid:'s1',real_name:'1',extra:'" + extra + "'}}");
	}

	/** What the channel stand-in logged, in order. */
	protected static List<String> channelLog() {
		List<String> log = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("XTSDKApi")) {
			log.add(item.msg);
		}
		return log;
	}

	protected void login() {
		UserAdapter.getInstance().login(activity);
		heard.clear();
	}
}
