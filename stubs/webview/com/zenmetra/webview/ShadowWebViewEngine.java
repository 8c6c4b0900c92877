// Stand-in for the WebView engine, which is not here: a Robolectric shadow of WebView, named in
// robolectric.properties. It renders no web content. It gives the view its frame, paints the
// background colour with the loaded URL or HTML as black text on it, runs the page-load callbacks
// for each load and keeps the last tap for ShadowView.getLastTouchEvent().
package com.zenmetra.webview;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Filter;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.Map;

@Implements(WebView.class)
public class ShadowWebViewEngine extends ShadowWebView {
    @RealObject WebView realView;

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return reflector(ViewFrame.class, realView).setFrame(left, top, right, bottom);
    }

    @Implementation
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // The page-load callbacks run at once, inside the load call, whereas a real WebView calls
        // onPageFinished later, once the page has loaded.
        performSuccessfulPageLoadClientCallbacks();
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Implementation
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        performSuccessfulPageLoadClientCallbacks();
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    /** The page's text, wrapped over lines a sixth of the view high. */
    @Implementation
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(getBackgroundColor());
        String text = getLastLoadedUrl() != null ? getLastLoadedUrl()
                : getLastLoadDataWithBaseURL() != null ? getLastLoadDataWithBaseURL().data : "";
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(Math.max(1, realView.getHeight() / 6f));
        float y = paint.getTextSize();
        while (!text.isEmpty() && y <= realView.getHeight()) {
            int count = Math.max(1, paint.breakText(text, true, realView.getWidth(), null));
            canvas.drawText(text, 0, count, 0, y, paint);
            text = text.substring(count);
            y += paint.getTextSize();
        }
    }

    @Filter
    protected void onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
    }

    @ForType(View.class)
    interface ViewFrame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }
}
