/*
 * Covers the two ways a texture takes the page: copybitmap into its own bitmap, and GetData as an
 * RGBA byte array. The tests trace a page centred inside an inner area, which is itself centred in
 * the texture. They also check frame counting, which skips copies until the page draws again, and
 * the coloured, calculated and absent border fills. Reloads, a destroy that races a GetData on
 * another thread, and a colour string that fails to parse are covered too.
 */
package com.zenmetra.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public class ZenmetraJavaWebTextureTest extends PageTestSupport {
    /**
     * Raw pixel bytes in the bitmap's own layout, so two bitmaps or regions compare byte for byte.
     */
    static byte[] pixelsOf(Bitmap bitmap) {
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        return buffer.array();
    }

    @Test
    public void copybitmapCentresThePageInTheColouredBorder() {
        ZenmetraWebBitmap page = new ZenmetraWebBitmap("guid", 80, 60, MANAGER);
        page.LoadHtml("<h1>Texture</h1>");
        ZenmetraJavaWebTexture texture = new ZenmetraJavaWebTexture(page, 120, 100, 100, 80, 1, COLOURED, "0,0,255", false);
        texture.copybitmap();
        // The page has drawn nothing yet, so nothing is copied.
        assertEquals(0, texture.framesCopied);

        drawUntilLoaded(page);
        texture.copybitmap();
        assertEquals(1, texture.framesCopied);
        assertTrue(texture.UpToDate());
        // Texture 120x100, inner area 100x80 at (10,10), page 80x60 at (20,20). So (5,5) lies
        // outside the inner area, and (15,15) and (104,84) lie in the blue margin around the page,
        // which fills x 20..99 and y 20..79.
        assertEquals(Color.BLACK, texture.bitmap.getPixel(5, 5));
        assertEquals(Color.BLUE, texture.bitmap.getPixel(15, 15));
        assertEquals(Color.BLUE, texture.bitmap.getPixel(104, 84));
        assertArrayEquals(pixelsOf(page.bitmap), pixelsOf(Bitmap.createBitmap(texture.bitmap, 20, 20, 80, 60)));

        // Without a new page frame the count stays at 1; one CopyWebpage makes UpToDate false, and
        // the next copy counts it.
        texture.copybitmap();
        assertEquals(1, texture.framesCopied);
        page.CopyWebpage();
        assertFalse(texture.UpToDate());
        texture.copybitmap();
        assertEquals(2, texture.framesCopied);

        texture.destroy();
        assertNull(texture.bitmap);
    }

    @Test
    public void getDataFillsTheCalculatedBorder() {
        ZenmetraWebBitmap page = loadedHtml("<p>Vulkan</p>", 80, 60);
        ZenmetraJavaWebTexture texture = new ZenmetraJavaWebTexture(page, 120, 100, 100, 80, 0, CALCULATED, "", true);
        byte[] data = texture.GetData();
        // The array spans the whole texture, not just the inner area.
        assertEquals(120 * 100 * 4, data.length);
        int background = page.CalculateBackgroundColour();
        // Offset of (15,15) in 120-wide RGBA rows: (15*120+15)*4 = 7260, inside the inner area but
        // outside the page.
        int inner = (15 * 120 + 15) * 4;
        assertArrayEquals(new byte[] {(byte) Color.red(background), (byte) Color.green(background),
                (byte) Color.blue(background), (byte) Color.alpha(background)},
                new byte[] {data[inner], data[inner + 1], data[inner + 2], data[inner + 3]});
        // Outside the inner area the red byte is 0.
        assertEquals(0, data[(5 * 120 + 5) * 4]);
        // A second call before the page draws again gives null.
        assertNull(texture.GetData());

        ZenmetraJavaWebTexture plain = new ZenmetraJavaWebTexture(page, 80, 60, 80, 60, 0, NONE, "", true);
        // With no border and equal sizes, the data equals the page's pixels; a texture larger than
        // the page still returns its own full size.
        assertArrayEquals(pixelsOf(page.bitmap), plain.GetData());
        ZenmetraJavaWebTexture larger = new ZenmetraJavaWebTexture(page, 120, 100, 120, 100, 0, NONE, "", true);
        assertEquals(120 * 100 * 4, larger.GetData().length);
    }

    @Test
    public void reloadedPageIsCopiedAgain() {
        ZenmetraWebBitmap page = loadedHtml("<p>first</p>", 80, 60);
        ZenmetraJavaWebTexture texture = new ZenmetraJavaWebTexture(page, 80, 60, 80, 60, 0, NONE, "", true);
        // The texture copies, the page draws, and the texture copies again, so the reload below
        // comes after two copies.
        texture.GetData();
        page.CopyWebpage();
        texture.GetData();
        page.LoadHtml("<p>second</p>");
        drawUntilLoaded(page);
        // After the reload the texture returns the new page's pixels.
        assertArrayEquals(pixelsOf(page.bitmap), texture.GetData());
    }

    @Test
    public void destroyWaitsForGetDataOnTheRenderThread() throws Exception {
        // The page holds GetData in its border step while the host destroys the texture.
        CountDownLatch inGetData = new CountDownLatch(1);
        // GetData calls CalculateBackgroundColour for a CALCULATED border, so this override pauses
        // GetData mid-copy. The latch tells the test thread it has entered, and the 300 ms sleep
        // holds it there while destroy runs.
        ZenmetraWebBitmap page = new ZenmetraWebBitmap("guid", 80, 60, MANAGER) {
            @Override
            public int CalculateBackgroundColour() {
                inGetData.countDown();
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                return super.CalculateBackgroundColour();
            }
        };
        page.LoadHtml("<p>render thread</p>");
        drawUntilLoaded(page);
        ZenmetraJavaWebTexture texture = new ZenmetraJavaWebTexture(page, 120, 100, 100, 80, 0, CALCULATED, "", true);
        AtomicReference<Object> result = new AtomicReference<>();
        Thread renderThread = new Thread(() -> {
            try {
                result.set(texture.GetData());
            } catch (RuntimeException e) {
                result.set(e);
            }
        });
        renderThread.start();
        inGetData.await();
        texture.destroy();
        renderThread.join();
        // GetData still finished with data although destroy ran meanwhile, and the bitmap is gone
        // afterwards.
        assertTrue(result.get() instanceof byte[]);
        assertNull(texture.bitmap);
    }

    @Test
    public void calculateBackgroundColourAveragesTheEightEdgePoints() {
        ZenmetraWebBitmap page = loadedHtml("<p>edges</p>", 100, 50);
        page.bitmap.eraseColor(Color.WHITE);
        // The bottom-right corner is one point of eight; the centre is not sampled.
        page.bitmap.setPixel(99, 49, Color.BLACK);
        page.bitmap.setPixel(49, 24, Color.BLACK);
        // Seven white edge points and one black: 255*7/8 = 223 in each channel, opaque.
        int part = 255 * 7 / 8;
        assertEquals(Color.argb(255, part, part, part), page.CalculateBackgroundColour());
    }

    @Test
    public void colourThatDoesNotParseKeepsWhite() {
        ZenmetraWebBitmap page = loadedHtml("<p>colour</p>", 80, 60);
        ZenmetraJavaWebTexture texture = new ZenmetraJavaWebTexture(page, 120, 100, 100, 80, 1, COLOURED, "a,b,c", false);
        // The margin keeps white when the colour string fails to parse, and the failure is logged
        // with the ^ prefix that ReadErrors joins on.
        assertEquals(Color.WHITE, texture.bitmap.getPixel(15, 15));
        assertTrue(texture.ReadErrors().startsWith("^Error parsing colour"));
    }
}
