/*
 * Checks when CheckPlugin opens CheckActivity, and how CheckActivity loads its page. Each plug-in
 * case sets the server's reply, signs in, calls the plug-in and flushes pending work. It then
 * reads the Intent the host activity started, or null when none was started.
 */
package com.qk.plugin.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.quicksdk.apiadapter.game3011.HostTest;
import com.quicksdk.apiadapter.game3011.UserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.net.Connect;

import example.Example;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

public class CheckPluginTest extends HostTest {

	/**
	 * The reply has to be set before callPlugin, which reads it. getNextStartedActivity is
	 * consumed, so each call sees only the Intent its own run started.
	 */
	private Intent check(String reply) throws Exception {
		Connect.getInstance().setReply("/v3/api/jianchaLayLx", reply);
		login();
		new CheckPlugin().callPlugin(activity, new OrderInfo(), new GameRoleInfo(), UserAdapter.getInstance().getUserInfo(activity));
		Example.awaitWorker();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void payType2OpensCheckActivityWithTheUrlAndReferer() throws Exception {
		Intent intent = check("{result:true,data:{otherPayType:2,sfzfh5LayUrl:'https://pay.example/h5',sfzfh5Api:'https://shop.example'}}");
		assertEquals(CheckActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("https://pay.example/h5", intent.getStringExtra("url"));
		assertEquals(2, intent.getIntExtra("otherPayType", 0));
		assertEquals("https://shop.example", intent.getStringExtra("wxReferer"));
	}

	@Test
	public void otherRepliesOpenNothing() throws Exception {
		// Opening CheckActivity needs all three: result true, otherPayType 2, and a non-null
		// sfzfh5Api.
		assertNull(check("{result:true,data:{otherPayType:1,sfzfh5LayUrl:'https://pay.example/h5',sfzfh5Api:'https://shop.example'}}"));
		assertNull(check("{result:true,data:{otherPayType:2,sfzfh5LayUrl:'https://pay.example/h5'}}"));
		assertNull(check("{result:false,error:{id:'1',message:'no'}}"));
	}

	@Test
	public void checkActivityLoadsTheUrlWithTheRefererAndHandsOtherSchemesOn() {
		Intent intent = new Intent().putExtra("url", "https://pay.example/h5").putExtra("wxReferer", "https://shop.example");
		CheckActivity activity = Robolectric.buildActivity(CheckActivity.class, intent).setup().get();
		ShadowWebView web = shadowOf((WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
		assertEquals("https://pay.example/h5", web.getLastLoadedUrl());
		assertEquals(Collections.singletonMap("Referer", "https://shop.example"), web.getLastAdditionalHttpHeaders());
		// A null view works here because a non-http link never touches the view. The link is
		// handed on as an ACTION_VIEW Intent whose data is the link itself.
		web.getWebViewClient().shouldOverrideUrlLoading(null, "weixin://wap/pay?x=1");
		assertEquals("weixin://wap/pay?x=1", shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
