/*
 * Creates an inline WebView on the renderer's context2 for a block of HTML, sets it up, and loads
 * the HTML against the active environment's base URL. It then passes the view to the callback and
 * completes it, so each run emits exactly one view. Because it builds a View, run must execute on
 * a thread where views can be created.
 */
package app.ui;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.state.AppState;
import callbacks.Callbacks;
import app.useragent.UserAgentBuilder;
import app.util.DensityUtils;
import app.webview.ArticleLinkHandler;

public final class WebViewLoader implements Runnable {
  public final NewsContentRenderer host;
  public final io.reactivex.m_2 callback;
  public final String html;

  /**
   * feedId and alias are accepted but not stored, so only the HTML and the callback affect the
   * result.
   */
  public WebViewLoader(NewsContentRenderer host, String feedId, String alias, Callbacks.Callback callback, String html) {
    this.host = host;
    this.callback = callback;
    this.html = html;
  }

  @Override
  public final void run() {
     NewsContentRenderer host = this.host;
     WebView inlineWebView = new WebView(host.context2);
     // Uses 8 dp, converted to pixels, as the left and right margins. The view takes the full
     // width and wraps its height.
     int pixelMargin = (int) DensityUtils.toPixels(8.0F);
     LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
     layoutParams.leftMargin = pixelMargin;
     layoutParams.rightMargin = pixelMargin;
     inlineWebView.setLayoutParams(layoutParams);
     WebSettings webSettings = inlineWebView.getSettings();
     webSettings.setJavaScriptEnabled(true);
     inlineWebView.setWebViewClient(host.new LinkOpeningWebViewClient());
     // The user agent string is built from context2 with the UserAgentBuilder given argument 1.
     webSettings.setUserAgentString((new UserAgentBuilder(1)).build(host.context2));
     inlineWebView.setWebViewClient(host.new LinkWebViewClient());
     inlineWebView.setRendererPriorityPolicy(2, true);
     webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
     inlineWebView.setScrollContainer(false);
     // Touch events with action code 2 are consumed, so a drag does not scroll the inline web view
     // and the surrounding layout stays in charge of scrolling.
     View.OnTouchListener touchListener = new MoveEventTouchListener();
     inlineWebView.setOnTouchListener(touchListener);
     // Relative links and resources in the HTML resolve against the current environment's base
     // URL.
     String url = AppState.environment.baseUrl();
     inlineWebView.loadDataWithBaseURL(url, this.html, "text/html", "UTF-8", (String)null);
     // loadDataWithBaseURL returns before the page has loaded, so the view passed to next may
     // still be loading its content.
     Callbacks.Callback callback = (Callbacks.Callback)this.callback;
     callback.next(inlineWebView);
     callback.complete();
  }
}
