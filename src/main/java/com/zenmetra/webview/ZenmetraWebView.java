package com.zenmetra.webview;

import android.content.Context;
import android.webkit.WebView;

/**
 * The offscreen WebView that ZenmetraWebBitmap draws. It is never attached to a window, so it is
 * laid out at the page size by Initialize.
 */
public class ZenmetraWebView extends WebView {
    ZenmetraWebViewClient webViewClient=null;

    public ZenmetraWebView(Context context) {
        super(context);
    }

    public void Initialize(int width, int height, String managerName) {
        getSettings().setJavaScriptEnabled(true);
        // A new client on each Initialize starts with pageLoaded false and both errors empty.
        webViewClient = new ZenmetraWebViewClient();
        setWebViewClient(webViewClient);
        // EXACTLY fixes the size at width x height, and measure has to run before layout.
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        layout(0, 0, width, height);
    }

    public void loadHtml(String html) {
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * Initialize must have run first, because webViewClient is null until then.
     */
    public boolean isPageLoaded() {
        return webViewClient.pageLoaded;
    }

    /**
     * Returns "" while the page is fine, else the description of the error that stopped it.
     */
    public String getWebpageError() {
        return webViewClient.webpageError;
    }
}
