/*
 * Tests the page object on its own. The cases are: loading by URL or HTML and drawing frames once
 * content loads, scroll offsets, blank pages, main-frame versus sub-resource errors, the ^-joined
 * error log, taps, and destroying views on reload and on destroy. Errors are injected by calling
 * the view's client directly with a proxy request, so no network is involved.
 */
package com.zenmetra.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class ZenmetraWebBitmapTest extends PageTestSupport {

    /** Reports an error to the page's client as the engine does. */
    static void reportError(ZenmetraWebBitmap page, boolean mainFrame, String description) {
        // The proxy answers every method with mainFrame; the client reads only isForMainFrame, so
        // this flag picks which error field is set.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(
                WebResourceRequest.class.getClassLoader(), new Class<?>[] {WebResourceRequest.class},
                (proxy, method, args) -> mainFrame);
        page.webView.webViewClient.onReceivedError(page.webView, request, new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return description;
            }
        });
    }

    /**
     * After loading, each further copy must advance FrameNumber by exactly one.
     */
    static void assertDrawsFrames(ZenmetraWebBitmap page) {
        drawUntilLoaded(page);
        assertTrue(page.contentHasLoaded);
        int frame = page.FrameNumber;
        page.CopyWebpage();
        page.CopyWebpage();
        assertEquals(frame + 2, page.FrameNumber);
    }

    @Test
    public void loadURLDrawsFramesOnceContentLoads() {
        ZenmetraWebBitmap page = new ZenmetraWebBitmap("guid", 80, 60, MANAGER);
        page.LoadURL("https://example.com/page");
        // Right after a load nothing has been drawn, so the first copy reports false.
        assertFalse(page.CopyWebpage());
        assertDrawsFrames(page);
    }

    @Test
    public void loadHtmlDrawsFramesOnceContentLoads() {
        ZenmetraWebBitmap page = new ZenmetraWebBitmap("guid", 80, 60, MANAGER);
        page.LoadHtml("<html><body><h1>Hello</h1></body></html>");
        assertFalse(page.CopyWebpage());
        assertDrawsFrames(page);
    }

    @Test
    public void scrolledPageIsDrawnFromItsScrollPosition() {
        ZenmetraWebBitmap page = loadedHtml("<h1>A page wider than its view</h1>", 80, 60);
        // Copied so the unscrolled frame survives the next CopyWebpage.
        Bitmap unscrolled = page.bitmap.copy(Bitmap.Config.ARGB_8888, false);
        // A 10 by 6 scroll shifts columns left by 10; with the bitmap bottom-up, the old rows
        // 0..53 are expected at rows 6..59.
        page.webView.scrollTo(10, 6);
        page.CopyWebpage();
        // The bitmap is bottom-up, so the rows scrolled into view come in at the bottom.
        assertTrue(Bitmap.createBitmap(unscrolled, 10, 0, 70, 54)
                .sameAs(Bitmap.createBitmap(page.bitmap, 0, 6, 70, 54)));
    }

    @Test
    public void blankPagesCountAsLoadedAtOnce() {
        ZenmetraWebBitmap page = new ZenmetraWebBitmap("guid", 80, 60, MANAGER);
        // Blank pages count as loaded at once, with no copy and no idle.
        page.LoadURL("about:blank");
        assertTrue(page.contentHasLoaded);
        page.LoadHtml("");
        assertTrue(page.contentHasLoaded);
    }

    @Test
    public void mainFrameErrorIsSentToUnityOnce() {
        ZenmetraWebBitmap page = new ZenmetraWebBitmap("guid", 80, 60, MANAGER);
        page.LoadURL("https://nowhere.invalid/");
        // The load is idled through before the error is reported.
        ShadowLooper.idleMainLooper();
        reportError(page, true, "net::ERR_NAME_NOT_RESOLVED");

        // After a main-frame error the page never reports content. The two copies together send
        // WebPageErrored once, formatted as guid^description loading url.
        assertFalse(page.CopyWebpage());
        assertFalse(page.CopyWebpage());
        assertEquals(Collections.singletonList(
                MANAGER + ".WebPageErrored(guid^net::ERR_NAME_NOT_RESOLVED loading https://nowhere.invalid/)"),
                UnityPlayer.messages);
    }

    @Test
    public void subResourceErrorIsOnlyAMinorError() {
        ZenmetraWebBitmap page = loadedHtml("<img src='missing.png'>", 80, 60);
        ZenmetraJavaWebTexture texture = new ZenmetraJavaWebTexture(page, 80, 60, 80, 60, 1, NONE, "", true);
        assertEquals("", page.GetMinorError());
        reportError(page, false, "net::ERR_FILE_NOT_FOUND");

        // A sub-resource error is kept as the minor error on page and texture alike, while the
        // page still draws and nothing is sent to Unity.
        assertEquals("net::ERR_FILE_NOT_FOUND", page.GetMinorError());
        assertEquals("net::ERR_FILE_NOT_FOUND", texture.GetMinorError());
        assertTrue(page.CopyWebpage());
        assertTrue(UnityPlayer.messages.isEmpty());
    }

    @Test
    public void readErrorsReturnsLoggedErrorsOnce() {
        ZenmetraWebBitmap page = new ZenmetraWebBitmap("guid", 80, 60, MANAGER);
        page.LogError("first");
        page.LogError("second");
        // Each logged error is prefixed with ^; reading clears the log, so the second read is
        // empty.
        assertEquals("^first^second", page.ReadErrors());
        assertEquals("", page.ReadErrors());
    }

    @Test
    public void touchEndsInUpEventAtThePoint() {
        ZenmetraWebBitmap page = loadedHtml("<a href='#'>link</a>", 80, 60);
        page.touch(30, 20);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        MotionEvent last = shadowOf(page.webView).getLastTouchEvent();
        // The tap ends in ACTION_UP at the given coordinates, unscaled.
        assertEquals(MotionEvent.ACTION_UP, last.getAction());
        assertEquals(30f, last.getX(), 0f);
        assertEquals(20f, last.getY(), 0f);
    }

    @Test
    public void reloadDestroysThePreviousView() {
        ZenmetraWebBitmap page = loadedHtml("<p>first</p>", 80, 60);
        ZenmetraWebView first = page.webView;
        // Each load replaces the view and destroys the old one, while the current view stays
        // alive.
        page.LoadURL("https://example.com/second");
        ZenmetraWebView second = page.webView;
        page.LoadHtml("<p>third</p>");
        assertTrue(shadowOf(first).wasDestroyCalled());
        assertTrue(shadowOf(second).wasDestroyCalled());
        assertFalse(shadowOf(page.webView).wasDestroyCalled());
    }

    @Test
    public void destroyDestroysViewAndRecyclesBitmap() {
        ZenmetraWebBitmap page = loadedHtml("<p>bye</p>", 80, 60);
        ZenmetraWebView view = page.webView;
        Bitmap bitmap = page.bitmap;
        page.destroy();
        assertTrue(shadowOf(view).wasDestroyCalled());
        // destroy recycles the bitmap and drops the view reference, so a later use finds null.
        assertTrue(bitmap.isRecycled());
        assertNull(page.webView);
    }
}
