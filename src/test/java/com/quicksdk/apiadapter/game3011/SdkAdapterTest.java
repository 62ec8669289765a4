package com.quicksdk.apiadapter.game3011;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.quicksdk.QuickSDK;
import com.quicksdk.notifier.InitNotifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkAdapterTest {

	@Test
	public void initTellsTheInitNotifierOfSuccess() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityAdapter.getInstance().onApplicationInit(activity.getApplication());
		final StringBuilder heard = new StringBuilder();
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			public void onSuccess() { heard.append("success"); }
			public void onFailed(String message, String trace) { heard.append("failed " + message); }
		});
		SdkAdapter.getInstance().init(activity);
		assertEquals("success", heard.toString());
	}
}
