/*
 * Robolectric checks of ImageFactory, ImgCompressUtil and CompressImgUtil on a 400 by 400 image of
 * random pixels, seeded with 1 so every run writes the same picture. They cover shrinking a square
 * to bounds, compressing to a target size and refusing a file that does not decode.
 */
package com.elmelix.sport.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

/**
 * Scaling and compressing pictures to a size.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageFactoryTest {

    @Test
    public void squaresShrinkSmallSizesCompressAndUndecodableFilesGiveNoPath() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        Bitmap noise = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        Random r = new Random(1);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                noise.setPixel(x, y, r.nextInt());
            }
        }
        File png = new File(c.getCacheDir(), "square.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            noise.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A 400 by 400 square read within 100 by 100 bounds comes back 100 wide.
        assertEquals(100, ImageFactory.getImage(png.getPath(), 100, 100).getWidth());

        File jpg = new File(c.getCacheDir(), "small.jpg");
        // Even a target of 1 must still write a file, both with and without the explicit format
        // argument.
        ImageFactory.compressAndGenImage(noise, jpg.getPath(), 1);
        assertTrue(jpg.length() > 0);
        // Deleted so the second call is judged on a file it wrote itself.
        jpg.delete();
        ImageFactory.compressAndGenImage(noise, jpg.getPath(), 1, "jpg");
        assertTrue(jpg.length() > 0);

        // Robolectric otherwise decodes invalid data into a placeholder bitmap; turning that off
        // makes the 64 bytes written below fail to decode.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File bad = new File(c.getCacheDir(), "bad.jpg");
        try (FileOutputStream out = new FileOutputStream(bad)) {
            out.write(new byte[64]);
        }
        // Both compressors answer an undecodable file with an empty path.
        assertEquals("", ImgCompressUtil.compressImg(c, bad.getPath(), 100, 100, 100));
        assertEquals("", CompressImgUtil.compressImg(c, bad.getPath(), 100, 100, 100));
    }
}
