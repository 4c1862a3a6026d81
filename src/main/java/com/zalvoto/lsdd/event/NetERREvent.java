/*
 * An event carrying a success flag that starts true unless setSucessful changes it; getTag returns
 * 4.
 */
package com.zalvoto.lsdd.event;

import cn.droidlover.xdroidmvp.event.IBus;

public class NetERREvent extends IBus.AbsEvent {

    boolean isSucessful = true;

    public boolean isSucessful() {
        return isSucessful;
    }

    public void setSucessful(boolean sucessful) {
        isSucessful = sucessful;
    }

    @Override
    public int getTag() {
        return 4;
    }
}
