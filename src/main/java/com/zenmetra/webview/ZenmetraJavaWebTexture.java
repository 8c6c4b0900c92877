/*
 * Turns the page bitmap of a ZenmetraWebBitmap into frames of a fixed size, either uploading them
 * into an OpenGL texture (copybitmap) or returning them as raw pixel bytes (GetData). The
 * constructor allocates a Width x Height bitmap and fills its inner rectangle with a background
 * colour, then each copy draws the page centred over it. Both copy paths check the source's locked
 * flag, contentHasLoaded and frame counter, set locked while they read, and record the source's
 * FrameNumber so a frame is taken once. Errors gather in javaErrors until ReadErrors drains them,
 * and destroy releases the bitmap on the UI thread.
 */
package com.zenmetra.webview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.unity3d.player.UnityPlayer;

import java.nio.ByteBuffer;

/**
 * Copies the rendered page from a ZenmetraWebBitmap into a texture of Width x Height, centring it
 * and filling the surrounding area according to BorderMode.
 */
public class ZenmetraJavaWebTexture {
    boolean locked;


    /**
     * COLOURED paints the inner area with the constructor's colour string, CALCULATED paints it
     * with a colour sampled from the page on the first copy, and NONE leaves it unpainted.
     */
    final int BORDERMODE_COLOURED=0;
    final int BORDERMODE_CALCULATED=1;
    final int BORDERMODE_NONE=2;
    Bitmap bitmap = null;
    public boolean bitmapCopied = false;
    public int framesCopied=0;
    /**
     * Last source frame taken. It starts at -1 like the source's counter, so nothing is copied
     * until the source counts its first loaded frame.
     */
    int FrameNumber = -1;
    /**
     * Makes the CALCULATED border colour get sampled on the first copy only, once the page has
     * content to sample.
     */
    boolean BorderCalculated=false;
    public boolean ErroredOut=false;
    public long TexturePtr;
    public boolean IsVulkan = false;

    ZenmetraWebBitmap WebBitmap=null;
    int Width;
    int Height;
    int InnerWidth;
    int InnerHeight;
    int BorderMode;
    /**
     * Offsets that centre the page in the frame; they stay 0 when the sizes match. A 1024-wide
     * frame around an 800-wide page gives (1024-800)/2 = 112, and an 800-wide frame around a
     * 1024-wide page gives -112, cropping both sides equally.
     */
    int adjustedOffsetX;
    int adjustedOffsetY;
    /**
     * Stays 0 (transparent) in NONE mode, and in CALCULATED mode until the first copy, so the
     * inner rectangle drawn by the constructor is then invisible.
     */
    int backgroundColour;
    Paint bitmapPaint;
    StringBuilder javaErrors=new StringBuilder();


    public ZenmetraJavaWebTexture(ZenmetraWebBitmap bitmap, int width,int height, int inner_width, int inner_height, long texturePtr, int borderMode, String colour, boolean isVulkan) {
        try {
            System.loadLibrary("ZenmetraAndroidWebPlugin");
        } catch (Exception e) {
            LogError("Error loading native library: " + e.getMessage());
        }

        TexturePtr = texturePtr;
        Width=width;
        Height=height;
        InnerWidth=inner_width;
        InnerHeight=inner_height;
        BorderMode=borderMode;
        if (width!=bitmap.Width || height!=bitmap.Height)
        {
            adjustedOffsetX=(width-bitmap.Width)/2;
            adjustedOffsetY=(height-bitmap.Height)/2;

        }

        WebBitmap=bitmap;
        if (borderMode==BORDERMODE_COLOURED) {
            int red=255;
            int green=255;
            int blue=255;
            int alpha=255;
            try {
                if (colour != null && !colour.isEmpty()) {
                    // The colour is decimal "r,g,b" or "r,g,b,a", e.g. "0,128,255" gives opaque
                    // argb(255,0,128,255). With fewer than three parts it stays opaque white. A
                    // bad number stops parsing, keeping the parts read before it.
                    String[] parts = colour.split(",");
                    if (parts.length >= 3) {
                        red = Integer.parseInt(parts[0]);
                        green = Integer.parseInt(parts[1]);
                        blue = Integer.parseInt(parts[2]);
                        if (parts.length >= 4) {
                            alpha = Integer.parseInt(parts[3]);
                        }
                    }
                }
            } catch (Exception e) {
                LogError("Error parsing colour string in webtexture constructor: " + e.getMessage());
            }
            backgroundColour=Color.argb(alpha,red,green,blue);
        }

        this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // The area outside the inner rectangle stays black.
        this.bitmap.eraseColor(Color.BLACK);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);

        Canvas canvas = new Canvas(this.bitmap);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColour);

        // Centred inner rectangle: a 1024-wide frame with inner width 800 gives left 112 and right
        // 912.
        Rect rect =new Rect(   (width-inner_width)/2,
                (height-inner_height)/2,
                (width+inner_width)/2,
                (height+inner_height)/2);


        canvas.drawRect(rect, paint);

        IsVulkan=isVulkan;
    }
    /**
     * Synchronized so that destroy, which frees the bitmap under this monitor, waits for a copy in
     * progress. The GL calls need a current context in which TexturePtr names a texture at least
     * Width x Height, because the upload writes at (0,0).
     */
    public synchronized void copybitmap() {
        try {
            if (WebBitmap==null || WebBitmap.bitmap==null) return;
            if (!WebBitmap.locked && !UpToDate() && WebBitmap.contentHasLoaded) {
                Bitmap srcBitmap=null;
                WebBitmap.locked = true;
                Canvas canvas = new Canvas(this.bitmap);
                // Sampled only after the content-loaded check above, so the edge colours come from
                // the page and not from the blank bitmap.
                if  (BorderMode==BORDERMODE_CALCULATED && !BorderCalculated) {
                    backgroundColour= WebBitmap.CalculateBackgroundColour();
                    this.bitmap.eraseColor(Color.BLACK);
                    Paint paint = new Paint();
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(backgroundColour);

                    Rect rect =new Rect(   (Width-InnerWidth)/2,
                            (Height-InnerHeight)/2,
                            (Width+InnerWidth)/2,
                            (Height+InnerHeight)/2);

                    canvas.drawRect(rect, paint);
                    BorderCalculated=true;
                }
                srcBitmap= WebBitmap.bitmap;
                // When the sizes match, the page bitmap is uploaded directly and the border fill
                // is not used.
                if (Width != this.WebBitmap.Width || Height != this.WebBitmap.Height)
                    {
                    // Drawn over the border each frame. Transparent page pixels let the background
                    // show through.
                    canvas.drawBitmap(WebBitmap.bitmap, adjustedOffsetX, adjustedOffsetY, bitmapPaint);
                    srcBitmap= this.bitmap;
                }
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, (int) TexturePtr);

                try {
                    if (srcBitmap != null && !srcBitmap.isRecycled()) {
                        GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, srcBitmap);
                    }
                } catch (Exception e) {
                    LogError("Error in copy bitmap to opengl " + e.getMessage());
                }
                // Cleared even when the upload failed, because the inner catch has already handled
                // that error.
                WebBitmap.locked = false;
                bitmapCopied=true;
                // Only this path counts framesCopied. GetData leaves it unchanged.
                framesCopied++;

                FrameNumber=WebBitmap.FrameNumber;
            }
        } catch (Exception e) {
            LogError("Error in copy bitmap " + e.getMessage());
        }
    }


    /**
     * Returns null when there is nothing new, and otherwise getByteCount() bytes of the frame. For
     * a 1024x768 ARGB_8888 frame that is 1024*768*4 = 3,145,728 bytes.
     */
    public synchronized byte[] GetData() {
        if (WebBitmap==null || WebBitmap.bitmap==null) return null;
        if (!WebBitmap.locked && !UpToDate() && WebBitmap.contentHasLoaded) {
            Bitmap srcBitmap=null;
            WebBitmap.locked = true;

            if  (BorderMode==BORDERMODE_CALCULATED && !BorderCalculated) {
                Canvas canvas = new Canvas(this.bitmap);
                backgroundColour= WebBitmap.CalculateBackgroundColour();
                this.bitmap.eraseColor(Color.BLACK);
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(backgroundColour);

                Rect rect =new Rect(   (Width-InnerWidth)/2,
                        (Height-InnerHeight)/2,
                        (Width+InnerWidth)/2,
                        (Height+InnerHeight)/2);

                canvas.drawRect(rect, paint);
                BorderCalculated=true;
            }
            srcBitmap= WebBitmap.bitmap;
            // Unlike copybitmap, this path composites whenever a border is used, even at equal
            // sizes; like it, it composites whenever the sizes differ, so the result is always
            // Width x Height.
            if (BorderMode!=BORDERMODE_NONE || Width != WebBitmap.Width || Height != WebBitmap.Height)
                {

                Canvas canvas = new Canvas(this.bitmap);
                canvas.drawBitmap(WebBitmap.bitmap, adjustedOffsetX, adjustedOffsetY, bitmapPaint);
                srcBitmap= this.bitmap;
            }
            byte[] dataBuffer=null;
            try {
                if (srcBitmap != null && !srcBitmap.isRecycled())
                {
                    // A heap buffer, so array() returns its backing array without a copy.
                    ByteBuffer buffer = ByteBuffer.allocate(srcBitmap.getByteCount());
                    srcBitmap.copyPixelsToBuffer(buffer);
                    dataBuffer = buffer.array();
                }
            } catch (Exception e) {
                LogError("Error in copy bitmap to vulkan " + e.getMessage());
            }
            WebBitmap.locked = false;
            bitmapCopied=true;
            FrameNumber=WebBitmap.FrameNumber;
            return dataBuffer;
        }
        return null;
    }

    /**
     * Throws if WebBitmap or its view is gone. ZenmetraWebBitmap.GetMinorError checks for null
     * instead.
     */
    public String GetMinorError() {
        return WebBitmap.webView.webViewClient.minorError;
    }

    /**
     * After this runs, copybitmap and GetData return at their WebBitmap null checks.
     */
    public void destroy() {
        // Freed on the UI thread, holding this texture's monitor, so it waits for a copybitmap or
        // GetData in progress.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (WebBitmap!=null) {
                    synchronized (ZenmetraJavaWebTexture.this) {
                        WebBitmap=null;
                    }
                }
                if (bitmap!=null) {
                    synchronized (ZenmetraJavaWebTexture.this) {
                        bitmap.recycle();
                        bitmap = null;
                    }
                }
            }
        });
    }
    /**
     * The hash is reported later by a message to the manager, not returned.
     */
    public void calculateHash() {
        WebBitmap.calculateHash();
    }

    /**
     * Each message is prefixed with "^", so two errors read back as "^first^second".
     */
    public void LogError(String error) {
        synchronized (this) {
            javaErrors.append("^" + error);
        }
    }

    /**
     * Returns the collected errors and clears them. The result is empty when none were logged.
     */
    public String ReadErrors() {
        synchronized (this) {
            String errCopy = new String(javaErrors);
            javaErrors.setLength(0);
            return errCopy;
        }
    }

    /**
     * A frame counts as copied once FrameNumber equals the bitmap's counter. Both start at -1,
     * and a reload resets the bitmap's counter, so the new page is copied from its first frame.
     */
    public boolean UpToDate() {
        return FrameNumber==WebBitmap.FrameNumber;
    }
}
