// Stand-in for Luban: re-encodes the image as JPEG (Bitmap.compress) into the target dir (or the cache dir) and reports the file.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String path;
        private int ignoreKb;
        private String targetDir;
        private CompressionPredicate filter;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            this.path = path;
            return this;
        }

        public Builder ignoreBy(int kb) {
            ignoreKb = kb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate filter) {
            this.filter = filter;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        // Runs on the calling thread. Images the filter refuses or of at most ignoreBy KB come back as they are.
        public void launch() {
            // Luban instead compresses on a background executor and posts these callbacks through
            // a main-thread Handler.
            listener.onStart();
            File source = new File(path);
            if ((filter != null && !filter.apply(path)) || source.length() <= ignoreKb * 1024L) {
                listener.onSuccess(source);
                return;
            }
            // Decodes at full resolution and keeps the dimensions, whereas Luban first scales the
            // image down by a sample size computed from its size.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                listener.onError(new IOException("not an image: " + path));
                return;
            }
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            File target = new File(dir, System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            } catch (IOException e) {
                listener.onError(e);
                return;
            } finally {
                bitmap.recycle();
            }
            listener.onSuccess(target);
        }
    }
}
