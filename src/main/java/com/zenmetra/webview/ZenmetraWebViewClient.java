package com.zenmetra.webview;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Records when the page finishes and its errors: one of the main frame stops the page, one of any
 * other resource is only kept as minorError.
 */
public class ZenmetraWebViewClient extends WebViewClient {
    boolean pageLoaded=false;
    String webpageError="";
    String minorError="";

    @Override
    public void onPageFinished(WebView view, String url) {
        // This is never set back to false, so it stays true for the life of this client.
        pageLoaded=true;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        String description = String.valueOf(error.getDescription());
        if (request.isForMainFrame()) {
            // Each error replaces the one before, so only the latest description is kept.
            webpageError = description;
        } else {
            minorError = description;
        }
    }
}
