/*
 * Decodes an image file scaled to fit the given bounds, re-encodes it at the given quality into
 * the compressed-image directory, and returns the new file's path. It returns an empty string for
 * a null path, an unsupported extension, or a failure during decoding or writing.
 */
package com.elmelix.sport.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;

public class CompressImgUtil {

    /**
     * 压缩图片
     */
    public static String compressImg(Context context, String path, int maxWidth, int maxHeight, int quality) {
        if (path == null) {
            return "";
        }
        // The extension must be all lower case or all upper case, so a name ending in ".Jpg" is
        // rejected.
        if (path.endsWith(".png") || path.endsWith(".PNG") || path.endsWith(".jpg") || path.endsWith(".JPG") ||
                path.endsWith(".JPEG") || path.endsWith(".jpeg") || path.endsWith(".webp") || path.endsWith(".WEBP")) {
            Bitmap bitmap = null;
            try {
                // The segment after the last dot becomes the output type, so "photo.jpeg" keeps
                // "jpeg".
                String[] paths = path.split("\\.");
                String type = "jpg";
                if (paths.length > 0) {
                    type = paths[paths.length - 1];
                }
                // The output name is the current time in milliseconds plus the original extension.
                String topath = FileUtil.getCompressPicDirectory(context) + System.currentTimeMillis() + "." + type;
                bitmap = ImageFactory.getImage(path, maxWidth, maxHeight);
                ImageFactory.compressAndGenImage(bitmap, topath, quality);
                return topath;
            } catch (OutOfMemoryError | IOException | NullPointerException e) {
                e.printStackTrace();
            } finally {
                // The bitmap is recycled even on success, since the compressed file has already
                // been written.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                System.gc();
            }
        } else {
            return "";
        }
        return "";
    }
}
