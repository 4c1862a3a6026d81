// Replacement for PRDownloader's PRDownloader (the library is not served here): keeps the
// configuration set at start-up and begins the download requests.
package com.downloader;

import android.content.Context;

public class PRDownloader {

    static PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();

    public static void initialize(Context context, PRDownloaderConfig config) {
        PRDownloader.config = config;
    }

    /**
     * A request that fetches url into the file fileName in the folder dirPath.
     */
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
