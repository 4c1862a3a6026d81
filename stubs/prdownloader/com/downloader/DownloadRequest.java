// Replacement for PRDownloader's DownloadRequest (the library is not served here): an HTTP GET on a
// background thread into dirPath/fileName with the configured timeouts, the outcome reported on
// the main thread.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRequest {

    private final DownloadRequestBuilder builder;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.builder = builder;
    }

    /**
     * Starts the download; the listener hears onDownloadComplete or onError on the main thread.
     * A failed download leaves no file behind.
     */
    public void start(final OnDownloadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Error error = fetch();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            listener.onDownloadComplete();
                        } else {
                            listener.onError(error);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Returns null when the file was written.
     */
    private Error fetch() {
        File file = new File(builder.dirPath, builder.fileName);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(builder.url).openConnection();
            connection.setConnectTimeout(PRDownloader.config.connectTimeout);
            connection.setReadTimeout(PRDownloader.config.readTimeout);
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                return new Error();
            }
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            return null;
        } catch (IOException e) {
            file.delete();
            return new Error();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
