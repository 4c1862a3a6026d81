package com.zalvoto.lsdd.utils;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.event.BusProvider;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.zalvoto.lsdd.event.DownEvent;

/**
 * Downloads rings into the iRings folder on external storage and posts a DownEvent with the
 * outcome.
 */
public class DownLoadManager {

    /**
     * The folder the downloaded rings go to, the same one the 已下载 list reads.
     */
    public static final String DownLoadLocal = Environment.getExternalStorageDirectory().getPath() + "/iRings";

    public static void downLoad(final Context context, String url, String fileName) {
        PRDownloader.download(url, DownLoadLocal, fileName).build().start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                Toast.makeText(context, "下载成功", Toast.LENGTH_SHORT).show();
                post(true);
            }

            @Override
            public void onError(Error error) {
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                post(false);
            }
        });
    }

    private static void post(boolean sucessful) {
        DownEvent downEvent = new DownEvent();
        downEvent.setSucessful(sucessful);
        BusProvider.getBus().post(downEvent);
    }
}
