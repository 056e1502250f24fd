package com.lorbeDor.client.utils;

import android.content.Context;
import android.os.Handler;

import com.lorbeDor.client.main.bean.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file into dirName/fileName under the app's external files folder (or its files
 * folder) and reports to the handler: what=3 with a {@link download} as progress, what=1 with the
 * file's absolute path when done, what=-1 on failure. The caller runs downloadFiles on a
 * background thread.
 */
public class DowloadUtils {
    private final Context context;
    private final Handler handler;

    public DowloadUtils(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void downloadFiles(String url, String dirName, String fileName) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, dirName);
        dir.mkdirs();
        File file = new File(dir, fileName);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            long length = connection.getContentLength();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Only whole-percent steps of a known length, so the handler is not flooded
                    // and never divides by 0.
                    int percent = length > 0 ? (int) (done * 100 / length) : -1;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        handler.sendMessage(handler.obtainMessage(3, new download(done, length)));
                    }
                }
            }
            handler.sendMessage(handler.obtainMessage(1, file.getAbsolutePath()));
        } catch (IOException e) {
            file.delete();
            handler.sendEmptyMessage(-1);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
