package com.zenmetra.webview;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Sets up the host as Unity does and draws pages as its frames would. */
@RunWith(RobolectricTestRunner.class)
public abstract class PageTestSupport {
    static final String MANAGER = "ZenmetraManager";
    /** The texture's BORDERMODE_* values. */
    static final int COLOURED = 0;
    static final int CALCULATED = 1;
    static final int NONE = 2;

    @Before
    public void startHost() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // The messages list is static and shared by all tests, so it is cleared before each one.
        UnityPlayer.messages.clear();
    }

    /** Calls CopyWebpage frame by frame, as Unity's update does, until the page reports content. */
    static void drawUntilLoaded(ZenmetraWebBitmap page) {
        // This stops after 50 frames without failing, so callers check contentHasLoaded
        // themselves.
        for (int frame = 0; frame < 50 && !page.CopyWebpage(); frame++) {
            ShadowLooper.idleMainLooper();
        }
    }

    static ZenmetraWebBitmap loadedHtml(String html, int width, int height) {
        // Every message this page sends to Unity carries the id guid.
        ZenmetraWebBitmap page = new ZenmetraWebBitmap("guid", width, height, MANAGER);
        page.LoadHtml(html);
        drawUntilLoaded(page);
        return page;
    }
}
