package com.zalvoto.lsdd.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.droidlover.xdroidmvp.event.BusProvider;

import com.zalvoto.lsdd.event.NetERREvent;

/**
 * Registered by MainActivity for wifi and connectivity changes. Each change posts a NetERREvent,
 * successful when a network is connected, so the open screens show or hide their error layouts.
 */
public class NetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        NetERREvent event = new NetERREvent();
        event.setSucessful(info != null && info.isConnected());
        BusProvider.getBus().post(event);
    }
}
