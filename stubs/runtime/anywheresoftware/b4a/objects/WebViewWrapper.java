/* A small replacement of the framework runtime (anywheresoftware.b4a), written for this app: only what its code calls. */
package anywheresoftware.b4a.objects;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

/** A WebView whose links raise <event>_overrideurl: the sub's answer tells whether the WebView leaves the link alone. */
public class WebViewWrapper extends ViewWrapper<WebView> {
	public void Initialize(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(BA.cul) + "_overrideurl";
		WebView webView = new WebView(ba.context);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return Boolean.TRUE.equals(ba.raiseEvent(view, event, url));
			}
		});
		setObject(webView);
	}
	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}
	public String getUrl() {
		return getObject().getUrl();
	}
}
