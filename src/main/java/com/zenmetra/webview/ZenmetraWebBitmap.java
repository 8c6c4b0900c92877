/*
 * Owns an offscreen web view and a Width x Height bitmap into which the page is drawn with its
 * rows reversed. LoadURL and LoadHtml reset the load state at once, then replace the view on the
 * UI thread. CopyWebpage is polled: it reports a page error once, otherwise posts a UI-thread draw
 * that tests whether real content has appeared and then counts frames in FrameNumber.
 * ZenmetraJavaWebTexture reads bitmap, FrameNumber, locked and contentHasLoaded to decide when to
 * copy. Results reach the Unity object named ZenmetraManagerName as the messages WebPageErrored
 * and HashCalculated.
 */
package com.zenmetra.webview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Random;

public class ZenmetraWebBitmap  {
    String Url;
    int TexturePtr;
    String Guid;
    ZenmetraWebView webView=null;
    public int Width;
    public int Height;
    Bitmap bitmap = null;
    public boolean bitmapCopied = false;
    public boolean contentHasLoaded = false;
    public boolean webpageLoaded = false;
    public int framesCopied=0;
    final int SAMPLE_SIZE = 50; // Number of random pixels to sample
    String ZenmetraManagerName;
    /**
     * A plain flag, not a monitor. It is set while a UI-thread draw or hash runs and read by
     * ZenmetraJavaWebTexture.
     */
    boolean locked;
    /**
     * Held around the draw into bitmap and the pixel sampling in CopyWebpage.
     */
    private final Object lock = new Object();
    /**
     * Set when a draw takes over 100 ms. It stops CopyWebpage drawing until GetHadLongDraw reads
     * and clears it.
     */
    private boolean hadLongDraw = false;
    public boolean ErroredOut=false;
    /**
     * Reset to -1 by each load and raised once per drawn frame after content is detected, so the
     * first such frame is 0.
     */
    public int FrameNumber=-1;
    /**
     * Kept current by the scroll listener and subtracted when drawing, so the bitmap shows the
     * visible part of the page.
     */
    int ScrollX=0;
    int ScrollY=0;
    long EventStart=0;

    StringBuilder javaErrors=new StringBuilder();

    public ZenmetraWebBitmap (String guid, int width,int height, String zenmetraManagerName) {
        Guid=guid;
        ZenmetraManagerName=zenmetraManagerName;
        Width=width;
        Height=height;
    }

    /**
     * The bitmap is created only on the first call, so reloads reuse it at the size fixed by Width
     * and Height.
     */
    private ZenmetraWebView createWebView(int width, int height) {
        ZenmetraWebView newView = new ZenmetraWebView(UnityPlayer.currentActivity);
        newView.setBackgroundColor(Color.WHITE);
        newView.Initialize(width, height, ZenmetraManagerName);
        newView.setInitialScale(100);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        newView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            ScrollX = scrollX;
            ScrollY = scrollY;
        });
        return newView;
    }

   /**
    * State is reset on the caller's thread before the UI work is posted, so CopyWebpage and the
    * texture stop treating the old page as loaded straight away.
    */
   public void LoadURL(String url) {
       bitmapCopied=false;
       FrameNumber=-1;
       contentHasLoaded = false;
       Url=url;
       UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
           @Override
           public void run() {
               // A new view replaces any previous one, which is destroyed.
               if (webView!=null) webView.destroy();
               webView = createWebView(Width, Height);
               // Cleared to transparent, which the load check ignores, so pixels of the old page
               // cannot count as new content.
               bitmap.eraseColor(Color.TRANSPARENT);
               if (webView!=null) {
                   try {
                       webView.loadUrl(url);
                       if (url.equals("about:blank")) {
                           // if we pass in about:blank, it appears nothing happens and the page load callback is not called, so we mark the content as loaded
                           contentHasLoaded = true;
                           return;
                       }
                   } catch (Exception e) {
                       LogError("exception in loadURL :" + e.getMessage() + ":" + Arrays.toString(e.getStackTrace()));
                   }
               }
           }
       });
   }

    /**
     * Url is set to "", so an error report for HTML content carries no " loading" suffix.
     */
    public void LoadHtml(String html) {
        bitmapCopied=false;
        FrameNumber=-1;
        contentHasLoaded = false;
        Url="";
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView!=null) webView.destroy();
                webView = createWebView(Width, Height);
                bitmap.eraseColor(Color.TRANSPARENT);
                if (webView!=null) {
                    try {
                        webView.loadHtml(html);
                        if (html.isEmpty()) {
                            // empty html is treated as an already loaded blank page
                            contentHasLoaded = true;
                            return;
                        }
                    } catch (Exception e) {
                        LogError("exception in LoadHtml :" + e.getMessage() + ":" + Arrays.toString(e.getStackTrace()));
                    }
                }
            }
        });
    }

    /**
     * Returns contentHasLoaded as it is at call time. The posted draw runs later, so the result
     * reflects earlier draws. After one error ErroredOut is set, the error is sent only once as
     * "guid^message loading url", and later calls return false.
     */
    public boolean CopyWebpage() {
        if (ErroredOut) return false;
        String error="";
        if (webView!=null) {
            error=webView.getWebpageError();
        }
        if (!error.isEmpty()) {
            error=Guid + "^" + error;
            if (!Url.isEmpty())
                error += " loading " + Url;
            UnityPlayer.UnitySendMessage(ZenmetraManagerName, "WebPageErrored", error);
            ErroredOut=true;
            return false;
        }
       UnityPlayer.currentActivity.runOnUiThread(() -> {
           // A draw is skipped while a copy or hash holds locked, before the page reports loaded,
           // and after a slow draw until GetHadLongDraw clears the flag.
           if (!locked && webView!=null && bitmap!=null && webView.isPageLoaded() && !hadLongDraw) {
               locked=true;
               webpageLoaded=true;
               long t1=System.currentTimeMillis();

               synchronized (lock) {


                   // Rows come out reversed: with ScrollY 0 and view height h, page row y lands on
                   // bitmap row h - y, so the top of the view ends up at the bottom row. The
                   // scroll offsets are subtracted so the visible part is what gets drawn.
                   Canvas c = new Canvas(bitmap);
                   c.scale(1, -1);
                   c.translate(-ScrollX, -webView.getHeight()-ScrollY);

                   webView.draw(c);
               }

               long t2=System.currentTimeMillis();
               if (t2-t1>100) {
                   hadLongDraw=true;
               }
               boolean chk=contentHasLoaded;
               // Content counts as loaded once two of 50 random samples differ, ignoring white and
               // transparent pixels. So a page whose other pixels all share one colour is not
               // marked loaded by this check. The sentinel -1 equals Color.WHITE, which is
               // skipped, so it can never be a real first sample.
               if (!contentHasLoaded) {
                   // Check for variation in pixel values
                   Random random = new Random();
                   boolean hasVariation = false;
                   int firstPixel = -1;

                   synchronized (lock) {
                       for (int i = 0; i < SAMPLE_SIZE; i++) {
                           int x = random.nextInt(bitmap.getWidth());
                           int y = random.nextInt(bitmap.getHeight());
                           int pixel = bitmap.getPixel(x, y);

                           if ((pixel != Color.TRANSPARENT) && (pixel != Color.WHITE)) {  // Ignore fully transparent and white pixels
                               if (firstPixel == -1) {
                                   firstPixel = pixel;
                               } else if (firstPixel != pixel) {
                                   hasVariation = true;
                                   break;
                               }

                           }
                       }
                   }
                   chk=hasVariation;
               }
               locked=false;
               if (chk) contentHasLoaded = true;
               if (contentHasLoaded) {
                   // Counts every drawn frame once content is detected, including the frame that
                   // detected it.
                   FrameNumber++;
               }
           }
       });
        return contentHasLoaded;
    }

    public String GetMinorError() {
        if (webView!=null && webView.webViewClient!=null) {
            return webView.webViewClient.minorError;
        }
        return "";
    }
    /**
     * Read and clear: clearing the flag lets CopyWebpage draw again.
     */
    public boolean GetHadLongDraw() {
        if (hadLongDraw) {
            hadLongDraw = false;
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * locked is set at once and never cleared, so texture copies, draws and hashes stop before the
     * view and bitmap are released on the UI thread.
     */
    public void destroy() {
        locked=true;
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView!=null) {
                    synchronized (this) {
                        webView.destroy();
                        webView=null;
                    }
                }
                if (bitmap!=null) {
                    synchronized (this) {
                        bitmap.recycle();
                        bitmap = null;
                    }
                }
            }
        });
    }

    /**
     * Draws the view again into a temporary bitmap of the view's size, without the flip or scroll
     * offset used by CopyWebpage, and hashes it into 8 bytes. Base64 turns these into 12
     * characters. It is skipped silently while locked or before content loads. "guid,hash" is sent
     * even when hashing failed, with an empty hash. An InvocationTargetException from the
     * reflective call is reported as the library being unloaded.
     */
    public void calculateHash() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!locked && contentHasLoaded) {
                        locked=true;
                        String hash="";

                        Bitmap targetBitmap=null;
                        synchronized (this) {
                            if (webView!=null) {
                                targetBitmap = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.ARGB_8888);
                            }
                        }
                        if (targetBitmap!=null) {
                            try {
                                Canvas canvas = new Canvas(targetBitmap);
                                canvas.translate(0f, 0f);

                                long t1 = System.currentTimeMillis();
                                synchronized (this) {
                                    webView.draw(canvas);
                                }
                                long t2 = System.currentTimeMillis();
                                if (t2 - t1 > 100) {
                                    hadLongDraw = true;
                                }
                                Method method = ZenmetraHashCalculator.class.getMethod("GetHash", byte[].class, int.class, int.class, byte[].class);

                                ByteBuffer buffer = ByteBuffer.allocate(targetBitmap.getByteCount());
                                targetBitmap.copyPixelsToBuffer(buffer);
                                byte[] pixelData = buffer.array();
                                byte[] hashArray = new byte[8];
                                ZenmetraHashCalculator calculator = new ZenmetraHashCalculator();
                                method.invoke(calculator, pixelData, targetBitmap.getWidth(), targetBitmap.getHeight(), hashArray);

                                hash = Base64.encodeToString(hashArray, Base64.NO_WRAP); // NO_WRAP avoids line breaks
                            } catch (InvocationTargetException e) {
                                LogError("Error calculating hash : library appears unloaded");
                            } catch (Exception e) {
                                LogError("Error calculating hash :" + e.toString());
                            } finally {
                                targetBitmap.recycle();
                            }
                            UnityPlayer.UnitySendMessage(ZenmetraManagerName, "HashCalculated", Guid + "," + hash);
                        }
                        locked=false;
                    }
                } catch (Exception e) {
                    LogError("Error calculating perceptual hash :" + e.getMessage());
                }
            }
        });
    }

    /**
     * Averages 8 points, the corners and edge midpoints of a 3x3 grid with the centre left out,
     * channel by channel with integer division. For Width 800 the columns are 0, 399 and 799. The
     * points are symmetric, so the reversed rows do not change the result.
     */
    public int CalculateBackgroundColour() {
        if (bitmap == null) {
            return Color.TRANSPARENT;  // Return transparent if the bitmap is null
        }

        int a= 0;
        int r = 0;
        int g = 0;
        int b = 0;
        int iterationCount = 0;

        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 3; y++) {
                if (x==0 || x==2 || y==0 || y==2) {
                    int px = x * (Width - 1) / 2;
                    int py = y * (Height - 1) / 2;
                    int argb = bitmap.getPixel(px, py);
                    r += (argb >> 16) & 0xFF;
                    g += (argb >> 8) & 0xFF;
                    b += argb & 0xFF;
                    a += (argb >> 24) & 0xFF;
                    iterationCount++;
                }
            }
        }

        return Color.argb(a / iterationCount, r / iterationCount, g / iterationCount, b / iterationCount);
    }

    public void LogError(String error) {
        synchronized (this) {
            javaErrors.append("^" + error);
        }
    }

    public String ReadErrors() {
        synchronized (this) {
            String errCopy = new String(javaErrors);
            javaErrors.setLength(0);
            return errCopy;
        }
    }
    /**
     * Simulates a tap: a down event, then an up event posted to the UI thread 100 ms later. The
     * up event reuses the timestamp taken before the wait.
     */
    public void touch(float xPos, float yPos) {
        // Taken on the calling thread and used as the down time of both events.
        EventStart = SystemClock.uptimeMillis();
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            long eventTime = SystemClock.uptimeMillis();

            MotionEvent downEvent = MotionEvent.obtain(
                    EventStart, eventTime,
                    MotionEvent.ACTION_DOWN, xPos, yPos, 0);
            webView.onTouchEvent(downEvent);

            eventTime = SystemClock.uptimeMillis();
            // The delayed up event goes to this view, which received the down event, even if a
            // load replaces webView within the 100 ms.
            ZenmetraWebView view = webView;

            MotionEvent upEvent = MotionEvent.obtain(
                    EventStart, eventTime,
                    MotionEvent.ACTION_UP, xPos, yPos, 0);
            new Handler(Looper.getMainLooper()).postDelayed(() -> view.onTouchEvent(upEvent), 100);
            }
        });
    }
}
