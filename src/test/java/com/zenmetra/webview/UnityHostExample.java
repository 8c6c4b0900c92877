/*
 * Drives the plug-in through one whole session in the order the game's scripts would, and prints
 * each result instead of asserting it. A URL or HTML page, chosen by system properties, is loaded.
 * The main looper is then idled frame by frame until the page draws or errors. The same page is
 * then wrapped in two textures, one copied with copybitmap behind a coloured border and one read
 * with GetData behind a calculated border. After that the page is hashed and tapped and every
 * error channel is read. Last, the textures are destroyed before the page they copy from, and
 * every message sent to Unity is printed.
 */
package com.zenmetra.webview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start: does what Unity's C# side does with the plug-in, on Robolectric, and prints each
 * result. Run it with mvn -q test -Dtest=UnityHostExample [-Durl=...|-Dhtml=...] [-Dcolour=r,g,b].
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    static final String MANAGER = "ZenmetraManager";

    @Test
    public void run() {
        // The plug-in reads UnityPlayer.currentActivity, so it is set before the page is
        // constructed.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();

        ZenmetraWebBitmap page = new ZenmetraWebBitmap("example-guid", 320, 240, MANAGER);
        String url = System.getProperty("url", "");
        String html = System.getProperty("html", "");
        // A url property wins over html when both are given; an empty html falls back to a short
        // built-in page.
        if (!url.isEmpty()) {
            System.out.println("LoadURL " + url);
            page.LoadURL(url);
        } else {
            if (html.isEmpty()) html = "<html><body><h1>Zenmetra</h1><p>Drawn offscreen.</p></body></html>";
            System.out.println("LoadHtml " + html);
            page.LoadHtml(html);
        }
        int frames = 0;
        // Each pass stands for one game frame. CopyWebpage turns true once content has loaded, and
        // ErroredOut ends the wait on a main-frame error. The frames++ < 200 test caps the wait at
        // 200 idles, so a page that never loads cannot hang the run.
        while (!page.CopyWebpage() && !page.ErroredOut && frames++ < 200) {
            ShadowLooper.idleMainLooper();
        }
        // One more copy after the loop, so the bitmap and FrameNumber reflect a frame drawn after
        // the last idle.
        page.CopyWebpage();
        System.out.println("contentHasLoaded " + page.contentHasLoaded + " after " + frames
                + " frames; FrameNumber " + page.FrameNumber);
        System.out.println("page " + page.Width + "x" + page.Height + ", centre pixel "
                + pixel(page.bitmap, page.Width / 2, page.Height / 2));

        String colour = System.getProperty("colour", "0,0,255");
        // Border mode 0 is COLOURED in PageTestSupport, painted from the colour property. A
        // 320x240 page is centred in 400x300 at (400-320)/2 = 40, (300-240)/2 = 30.
        ZenmetraJavaWebTexture glTexture = new ZenmetraJavaWebTexture(page, 400, 300, 360, 280, 1,
                0, colour, false);
        glTexture.copybitmap();
        System.out.println("GL texture " + glTexture.Width + "x" + glTexture.Height + ", inner "
                + glTexture.InnerWidth + "x" + glTexture.InnerHeight + ", page at "
                + glTexture.adjustedOffsetX + "," + glTexture.adjustedOffsetY + "; framesCopied "
                + glTexture.framesCopied + ", UpToDate " + glTexture.UpToDate());
        // The 360x280 inner area starts at (20,10). So (5,5) lies outside it, (25,15) lies inside
        // it but before the page at (40,30), and (200,150) is the page's centre.
        System.out.println("GL pixels: border " + pixel(glTexture.bitmap, 5, 5) + ", inner area "
                + pixel(glTexture.bitmap, 25, 15) + ", page centre " + pixel(glTexture.bitmap, 200, 150));

        // Border mode 1 is CALCULATED: the area around the page is filled from
        // page.CalculateBackgroundColour(), which is printed beside it for comparison.
        ZenmetraJavaWebTexture vulkanTexture = new ZenmetraJavaWebTexture(page, 400, 300, 360, 280, 0,
                1, "", true);
        // GetData may give null; the texture tests get null from a second call made before the
        // page draws a new frame.
        byte[] data = vulkanTexture.GetData();
        System.out.println("Vulkan GetData " + (data == null ? "null" : data.length + " bytes")
                + ", calculated border " + String.format("#%08X", page.CalculateBackgroundColour()));
        if (data != null) {
            System.out.println("Vulkan RGBA: border " + rgba(data, 400, 5, 5) + ", inner area "
                    + rgba(data, 400, 25, 15) + ", page centre " + rgba(data, 400, 200, 150));
        }

        page.calculateHash();

        // The tap reaches the view through the main looper, so the looper is idled 100 ms forward
        // before the last event is read.
        page.touch(100, 80);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        MotionEvent touched = shadowOf(page.webView).getLastTouchEvent();
        System.out.println("touch: the page got " + (touched == null ? "nothing"
                : MotionEvent.actionToString(touched.getAction()) + " at " + touched.getX() + "," + touched.getY()));

        System.out.println("GetMinorError bitmap '" + page.GetMinorError() + "', texture '"
                + glTexture.GetMinorError() + "'");
        System.out.println("GetHadLongDraw " + page.GetHadLongDraw());
        System.out.println("ReadErrors bitmap '" + page.ReadErrors() + "', GL texture '"
                + glTexture.ReadErrors() + "', Vulkan texture '" + vulkanTexture.ReadErrors() + "'");

        // The textures go first, since they copy from the page's bitmap.
        glTexture.destroy();
        vulkanTexture.destroy();
        page.destroy();
        // After destroy the page's view and the texture's bitmap are expected to be null, as the
        // other tests assert.
        System.out.println("destroyed: page view " + page.webView + ", page bitmap " + page.bitmap
                + ", texture bitmap " + glTexture.bitmap);
        System.out.println("messages sent to Unity: " + UnityPlayer.messages);
    }

    /**
     * ARGB as eight hex digits, so opaque blue prints as #FF0000FF.
     */
    static String pixel(Bitmap bitmap, int x, int y) {
        return String.format("#%08X", bitmap.getPixel(x, y));
    }

    static String rgba(byte[] data, int width, int x, int y) {
        // Rows are packed with four bytes per pixel and no padding: at width 400, pixel (25,15)
        // starts at (15*400+25)*4 = 24100.
        int i = (y * width + x) * 4;
        return String.format("(%d,%d,%d,%d)", data[i] & 0xFF, data[i + 1] & 0xFF, data[i + 2] & 0xFF, data[i + 3] & 0xFF);
    }
}
