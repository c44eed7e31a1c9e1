/*
 * Turns image files or in-memory bitmaps into smaller JPEG or PNG files by shrinking the pixel
 * size, lowering the JPEG quality, or both. The pixel-size path runs ratioAndGenThumb, then
 * getImage, then storeImage. getImage reads only the image bounds first and then decodes again
 * with a whole-number sample factor chosen from the longer side. The byte-size path runs
 * compressAndGenImage, which re-encodes in memory at falling quality until the result fits a
 * kilobyte limit, then writes it to the file in one go.
 */
package com.elmelix.sport.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFactory {

	/** 从指定文件中获取Bitmap */
	public static Bitmap getBitmap(String path) {
		// Decodes at full size (sample 1) but in RGB_565, which uses 2 bytes per pixel instead of
		// 4. BitmapFactory returns null when the file cannot be decoded.
		BitmapFactory.Options f = new BitmapFactory.Options();
		f.inJustDecodeBounds = false;
		f.inPurgeable = true;
		f.inInputShareable = true;
		f.inSampleSize = 1;
		f.inPreferredConfig = Bitmap.Config.RGB_565;
		return BitmapFactory.decodeFile(path, f);
	}

	/** 将指定的Bitmap存储到指定的文件 */
	public static void storeImage(Bitmap bmp, String path) throws FileNotFoundException {
		FileOutputStream fos = new FileOutputStream(path);
		bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
	}

	/** 根据maxWidth, maxHeight等比例生成Bitmap */
	public static Bitmap getImage(String imgFile, float maxWidth, float maxHeight) throws OutOfMemoryError {
		BitmapFactory.Options f = new BitmapFactory.Options();
		// A bounds-only pass fills outWidth and outHeight without allocating pixels, so the flag
		// must be cleared before the second, real decode.
		f.inJustDecodeBounds = true;
		f.inPreferredConfig = Bitmap.Config.RGB_565;
		BitmapFactory.decodeFile(imgFile, f);
		f.inJustDecodeBounds = false;
		int be = 1;
		// Only the longer side is tested. For example, 4000x3000 with maxWidth 1080 gives (int)
		// 3.70 = 3, and the decoder may round this down to a power of two.
		if (f.outWidth >= f.outHeight && f.outWidth > maxWidth) {
			be = (int) (f.outWidth / maxWidth);
		} else if (f.outWidth < f.outHeight && f.outHeight > maxHeight) {
			be = (int) (f.outHeight / maxHeight);
		}
		// Keeps the factor at least 1 when a limit is zero or negative.
		if (be <= 0) {
			be = 1;
		}
		f.inSampleSize = be;
		return BitmapFactory.decodeFile(imgFile, f);
	}

	public static Bitmap getImage(Bitmap image, float maxWidth, float maxHeight) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int length = baos.toByteArray().length;
		// Integer division means the 50% re-encode only starts at 1025 * 1024 bytes or more.
		if (length / 1024 > 1024) {// 大于1M时以50%的质量重新压缩
			baos.reset();
			image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		BitmapFactory.Options f = new BitmapFactory.Options();
		f.inJustDecodeBounds = true;
		f.inPreferredConfig = Bitmap.Config.RGB_565;
		BitmapFactory.decodeStream(isBm, null, f);
		f.inJustDecodeBounds = false;
		int be = 1;
		if (f.outWidth >= f.outHeight && f.outWidth > maxWidth) {
			be = (int) (f.outWidth / maxWidth);
		} else if (f.outWidth < f.outHeight && f.outHeight > maxHeight) {
			be = (int) (f.outHeight / maxHeight);
		}
		if (be <= 0) {
			be = 1;
		}
		f.inSampleSize = be;
		// The bounds pass has already consumed the earlier stream, so the same bytes are wrapped
		// again for the real decode.
		isBm = new ByteArrayInputStream(baos.toByteArray());
		return BitmapFactory.decodeStream(isBm, null, f);
	}

	/** 压缩图片并生成图片 */
	public static void compressAndGenImage(Bitmap image, String path, int maxSize) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 100;
		image.compress(Bitmap.CompressFormat.JPEG, 100, out);
		// The limit is in kilobytes and uses integer division. With maxSize 300, a 310 KB result
		// is redone at 95, then 90, and so on. The loop stops at quality 0 even if the result is
		// still too big.
		while (out.toByteArray().length / 1024 > maxSize && quality > 0) {
			out.reset();
			quality -= 5;
			image.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		try (FileOutputStream fos = new FileOutputStream(path)) {
			fos.write(out.toByteArray());
			fos.flush();
		}
	}

	/** 压缩图片并生成图片 */
	public static void compressAndGenImage(String imgFile, String thumbPath, int maxSize, boolean delSrcFile) throws IOException {
		Bitmap image = getBitmap(imgFile);
		compressAndGenImage(image, thumbPath, maxSize);
		// The source is deleted only after the output file is written, because an IOException ends
		// the method before this point.
		if (delSrcFile) {
			File file = new File(imgFile);
			if (file.exists()) {
				file.delete();
			}
		}
	}

	public static void compressAndGenImage(Bitmap image, String thumbPath, int maxSize, String format) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 100;
		// The PNG branch encodes once with no size loop. A null format throws here, and any format
		// other than png is written as JPEG.
		if (format.toLowerCase().equals("png")) {
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
		} else {
			image.compress(Bitmap.CompressFormat.JPEG, quality, out);

			while (out.toByteArray().length / 1024 > maxSize && quality > 0) {
				out.reset();
				quality -= 5;
				image.compress(Bitmap.CompressFormat.JPEG, quality, out);
			}
		}
		try (FileOutputStream fos = new FileOutputStream(thumbPath)) {
			fos.write(out.toByteArray());
			fos.flush();
		}
	}

	/** 等比缩放并生成缩略图 */
	public static void ratioAndGenThumb(Bitmap image, String thumbPath, float maxWidth, float maxHeight) throws FileNotFoundException {
		// Scales first, then writes the smaller bitmap as a quality-100 JPEG.
		image = getImage(image, maxWidth, maxHeight);
		storeImage(image, thumbPath);
	}

	public static void ratioAndGenThumb(String imgFile, String thumbPath, float maxWidth, float maxHeight, boolean delSrcFile) throws FileNotFoundException {
		Bitmap image = null;
		try {
			image = getImage(imgFile, maxWidth, maxHeight);
		} catch (Exception e) {
			e.printStackTrace();
		}
		storeImage(image, thumbPath);
		if (delSrcFile) {
			File file = new File(imgFile);
			if (file.exists()) {
				file.delete();
			}
		}
	}
}
