/*
 * Checks the resource lookup that works after application init and fails after destroy. It also
 * checks that resume, pause and activity results reach the channel log only while a user is signed
 * in.
 */
package com.quicksdk.apiadapter.game3011;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class ActivityAdapterTest extends HostTest {

	@Test
	public void applicationInitSetsTheTagAndLooksResourcesUp() {
		assertEquals("channel.game3011", ActivityAdapter.tag);
		assertEquals(android.R.string.ok, ActivityAdapter.getResId("android:string/ok", "string"));
		assertEquals(0, ActivityAdapter.getResId("no_such_name", "string"));
	}

	@Test(expected = NullPointerException.class)
	public void destroyDropsTheContext() {
		ActivityAdapter.getInstance().onDestroy(activity);
		ActivityAdapter.getResId("android:string/ok", "string");
	}

	@Test
	public void floatWindowFollowsTheSignedInUserAndResultsGoToTheChannel() {
		ActivityAdapter adapter = ActivityAdapter.getInstance();
		// This clears any user left by an earlier test, and clearing the log keeps only the
		// entries from the lines below.
		UserAdapter.getInstance().logoutSuccessed();
		ShadowLog.clear();
		adapter.onResume(activity);
		adapter.onPause(activity);
		login();
		adapter.onResume(activity);
		adapter.onPause(activity);
		adapter.onActivityResult(activity, 7, Activity.RESULT_OK, null);
		// The first resume and pause, with no user, log nothing. After login they log show true,
		// then false. RESULT_OK is logged as -1.
		assertEquals("[showFloatWindow true, showFloatWindow false, onActivityResult 7 -1]", channelLog().toString());
	}
}
