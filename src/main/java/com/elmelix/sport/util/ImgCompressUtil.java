/*
 * Shrinks a chosen photo into the app's compress directory in one of two ways. compressImg works
 * synchronously and returns the new path, or "" when the extension is not accepted or compression
 * fails. compressImgLuban hands the job to the Luban library and reports the result later through
 * CompressListener.
 */
package com.elmelix.sport.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImgCompressUtil {

    /**
     * @param context   activity的上下文
     * @param originalPath 原图路径
     * @return 压缩后图片的路径，注意删除
     */
    public static String compressImg(Context context, String originalPath, int maxWidth, int maxHeight, int maxSize) {
        Bitmap bt = null;
        // Only all-lowercase or all-uppercase extensions pass, so a name like "a.Jpg" returns ""
        // right away.
        if (originalPath != null && (originalPath.endsWith(".png") || originalPath.endsWith(".PNG")
                || originalPath.endsWith(".jpg") || originalPath.endsWith(".JPG")
                || originalPath.endsWith(".JPEG") || originalPath.endsWith(".jpeg")
                || originalPath.endsWith(".webp") || originalPath.endsWith(".WEBP"))) {
            try {
                // split takes a regex, so the dot is escaped. For "/x/a.b.JPG" the type is "JPG",
                // which becomes both the new file's extension and the format argument.
                String[] split = originalPath.split("\\.");
                String type = "jpg";
                if (split.length > 0) {
                    type = split[split.length - 1];
                }
                String mImgDir = FileUtil.getCompressPicDirectory(context);
                String compressPath = mImgDir + System.currentTimeMillis() + "." + type;

                // A file that cannot be decoded leaves bt null, and the NullPointerException that
                // follows is caught below, so the method returns "".
                bt = ImageFactory.getImage(originalPath, maxWidth, maxHeight);
                ImageFactory.compressAndGenImage(bt, compressPath, maxSize, type);
                return compressPath;
            } catch (OutOfMemoryError | IOException | NullPointerException e) {
                e.printStackTrace();
            } finally {
                // The finally block runs after the return value is fixed, so the scaled bitmap is
                // recycled on success as well as on failure.
                if (bt != null && !bt.isRecycled()) {
                    bt.recycle();
                }
                System.gc();
            }
        }
        return "";
    }

    public static void compressImgLuban(Context context, String path, CompressListener listener) {
        String mImgDir = FileUtil.getCompressPicDirectory(context);
        Luban.with(context)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(mImgDir)
                .filter(s -> {
                    return !(StringUtil.isEmpty(s) || s.toLowerCase().endsWith(".gif"));
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        listener.finish(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message from getMessage may be null.
                        listener.error(e.getMessage());
                    }
                }).launch();
    }

    public interface CompressListener {
        void finish(String path);

        void error(String msg);
    }
}
