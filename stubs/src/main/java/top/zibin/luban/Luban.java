// Stand-in for the Luban image compression library, written from the app's calls. launch() works
// on a thread and calls back on the main thread. onSuccess gets a new file in the target directory,
// the image re-encoded as JPEG, when it is over ignoreBy KB, passes the filter and decodes;
// otherwise the loaded file itself, which the app's AddPassActivity keeps as the user's own.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Luban {
    /** Longest side, in pixels, of a re-encoded image. */
    private static final int MAX_SIDE = 1280;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private File file;
    private int ignoreKb = 100;
    private String targetDir;
    private CompressionPredicate filter;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    public Luban ignoreBy(int kb) {
        this.ignoreKb = kb;
        return this;
    }

    public Luban setTargetDir(String dir) {
        this.targetDir = dir;
        return this;
    }

    public Luban filter(CompressionPredicate filter) {
        this.filter = filter;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        final OnCompressListener l = listener;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) l.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File out = compress();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (l != null) l.onSuccess(out);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (l != null) l.onError(e);
                        }
                    });
                }
            }
        }, "luban").start();
    }

    private File compress() throws IOException {
        if (file == null || !file.isFile()) throw new IOException("no image: " + file);
        File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
        dir.mkdirs();
        String path = file.getAbsolutePath();
        if (file.length() > ignoreKb * 1024L && (filter == null || filter.apply(path))) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            decode(opts);
            // The sample size doubles until the longest side is at most 1280 pixels. For example,
            // a 4000x3000 image gives 2000 at 2 and 1000 at 4, so it stops at 4. The library works
            // out its own scale and also turns a JPEG by its EXIF orientation, which this stub
            // does not.
            opts.inSampleSize = 1;
            while (Math.max(opts.outWidth, opts.outHeight) / opts.inSampleSize > MAX_SIDE) opts.inSampleSize *= 2;
            opts.inJustDecodeBounds = false;
            Bitmap bitmap = decode(opts);
            if (bitmap != null) {
                File out = File.createTempFile("luban_", ".jpg", dir);
                try (OutputStream os = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
                } finally {
                    bitmap.recycle();
                }
                return out;
            }
        }
        return file;
    }

    private Bitmap decode(BitmapFactory.Options opts) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, opts);
        }
    }
}
