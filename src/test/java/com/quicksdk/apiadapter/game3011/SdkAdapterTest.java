/*
 * Checks that init reports to the init notifier and needs two config keys. It also checks that
 * exit reports success, or reports failure with the message when the channel's exit callback
 * throws.
 */
package com.quicksdk.apiadapter.game3011;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quicksdk.utility.AppConfig;
import com.xiantu.sdk.open.XTSDKApi;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Properties;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class SdkAdapterTest extends HostTest {

	@Test
	public void initTellsTheInitNotifierThenAppliesAutoLogin() {
		ShadowLog.clear();
		SdkAdapter.getInstance().init(activity);
		assertEquals(Arrays.asList("init success"), heard);
		// Index 1 is the second channel call that init makes after the log was cleared.
		assertEquals("setAfterSwitchAccountAutoLogin true", channelLog().get(1));
	}

	@Test
	public void initFailsWithoutTheAutoLoginKeyOrTheGameId() throws Exception {
		// The config Properties are reached through reflection. Each key is removed for one init
		// and put back in the finally block, so the second init misses only game_id.
		Field field = AppConfig.class.getDeclaredField("config");
		field.setAccessible(true);
		Properties config = (Properties) field.get(AppConfig.getInstance());
		for (String key : new String[] {"Switch_Account_Auto_Login", "game_id"}) {
			Object value = config.remove(key);
			try {
				SdkAdapter.getInstance().init(activity);
			} finally {
				config.put(key, value);
			}
		}
		assertEquals(2, heard.size());
		assertTrue(heard.get(0).startsWith("init failed"));
		assertTrue(heard.get(1).startsWith("init failed"));
	}

	@Test
	public void exitRunsThroughTheChannelDialog() {
		SdkAdapter.getInstance().exit(activity);
		// A callback that throws makes the next exit report 'exit failed' with the exception's
		// message.
		XTSDKApi.with().setOnExitGameCallbacks(() -> {
			throw new IllegalStateException("dialog gone");
		});
		SdkAdapter.getInstance().exit(activity);
		assertEquals(Arrays.asList("exit success", "exit failed dialog gone"), heard);
	}
}
