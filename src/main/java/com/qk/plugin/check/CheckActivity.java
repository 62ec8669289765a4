package com.qk.plugin.check;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;

/**
 * Shows the H5 pay page that CheckPlugin opens: the extra "url", loaded with the header Referer set
 * to the extra "wxReferer". A link that a WebView cannot load (the wallet app's own scheme) is
 * handed to the system.
 */
public class CheckActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra("url");
		String wxReferer = getIntent().getStringExtra("wxReferer");
		Log.d("com.qk.plugin.check", "otherPayType = " + getIntent().getIntExtra("otherPayType", 0));

		final HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("Referer", wxReferer);

		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String link) {
				if (link.startsWith("http://") || link.startsWith("https://")) {
					view.loadUrl(link, headers);
				} else {
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
					} catch (Exception e) {
						Log.e("com.qk.plugin.check", "no app for " + link);
					}
				}
				return true;
			}
		});
		setContentView(webView);
		webView.loadUrl(url, headers);
	}
}
