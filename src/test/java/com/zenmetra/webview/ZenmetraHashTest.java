/*
 * Checks the perceptual hash at two levels. End to end, calculateHash on a loaded page, or on its
 * texture, sends HashCalculated(guid,<Base64>) to the manager, and equal pages give equal hashes.
 * Directly, GetHash is fed made-up RGBA pictures whose expected bits follow from comparing each
 * cell with the mean.
 */
package com.zenmetra.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;

import java.util.Arrays;

public class ZenmetraHashTest extends PageTestSupport {

    /**
     * The list is cleared first so the hash message sits at index 0. The prefix and closing
     * parenthesis are then stripped, and the Base64 must decode to the 8 bytes of a 64-bit hash.
     */
    static String hashOf(ZenmetraWebBitmap page) {
        UnityPlayer.messages.clear();
        page.calculateHash();
        String prefix = MANAGER + ".HashCalculated(guid,";
        String message = UnityPlayer.messages.get(0);
        assertEquals(prefix, message.substring(0, prefix.length()));
        String hash = message.substring(prefix.length(), message.length() - 1);
        assertEquals(8, Base64.decode(hash, Base64.DEFAULT).length);
        return hash;
    }

    @Test
    public void calculateHashSendsTheSameHashForTheSamePage() {
        ZenmetraWebBitmap page = loadedHtml("<h1>One page</h1>", 160, 120);
        // The texture's constructor loads the native library, as in the game.
        ZenmetraJavaWebTexture texture = new ZenmetraJavaWebTexture(page, 160, 120, 160, 120, 1, NONE, "", false);
        String hash = hashOf(page);
        assertEquals(hash, hashOf(page));

        UnityPlayer.messages.clear();
        texture.calculateHash();
        assertEquals(Arrays.asList(MANAGER + ".HashCalculated(guid," + hash + ")"), UnityPlayer.messages);
        // Same size, different content, so only the pixels can make the hashes differ.
        assertNotEquals(hash, hashOf(loadedHtml("<table><tr><td>Another, longer page</td></tr></table>", 160, 120)));
        assertEquals("", page.ReadErrors());
    }

    static byte[] hash(int width, int height, int whiteFromX) {
        byte[] pixels = new byte[width * height * 4];
        for (int i = 0; i < width * height; i++) {
            // i % width is the column, so columns from whiteFromX on are white and the rest black;
            // alpha is set opaque for every pixel.
            byte value = (byte) (i % width >= whiteFromX ? 255 : 0);
            Arrays.fill(pixels, i * 4, i * 4 + 3, value);
            pixels[i * 4 + 3] = (byte) 255;
        }
        byte[] hash = new byte[8];
        new ZenmetraHashCalculator().GetHash(pixels, width, height, hash);
        return hash;
    }

    @Test
    public void getHashSetsTheCellsAboveTheMean() {
        // No texture is built here, so the native library is loaded directly.
        System.loadLibrary("ZenmetraAndroidWebPlugin");
        byte[] halves = new byte[8];
        Arrays.fill(halves, (byte) 0x0F);
        // Left half black, right half white: 32 of the 64 cells lie above the mean, matching 8
        // bytes of 0x0F with 4 set bits each.
        assertArrayEquals(halves, hash(64, 32, 32));
        // In a 4 x 4 picture only every other cell holds pixels; the empty ones count as 0.
        assertArrayEquals(new byte[] {(byte) 0xAA, 0, (byte) 0xAA, 0, (byte) 0xAA, 0, (byte) 0xAA, 0}, hash(4, 4, 0));
        // whiteFromX equals the width of 16, so every pixel is black, no cell exceeds the mean and
        // every bit stays clear.
        assertArrayEquals(new byte[8], hash(16, 16, 16));
    }
}
