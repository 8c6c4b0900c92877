package com.zenmetra.webview;

/**
 * The perceptual hash, computed in the native library ZenmetraAndroidWebPlugin, which
 * ZenmetraJavaWebTexture loads.
 */
public class ZenmetraHashCalculator {
    /**
     * Fills the 8 bytes of hash with the 64-bit average hash of width x height RGBA pixels.
     */
    public native void GetHash(byte[] pixels, int width, int height, byte[] hash);
}
