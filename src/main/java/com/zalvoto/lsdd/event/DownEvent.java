/*
 * An event carrying a success flag that stays false until setSucessful is called; getTag returns
 * 5.
 */
package com.zalvoto.lsdd.event;

import cn.droidlover.xdroidmvp.event.IBus;

public class DownEvent extends IBus.AbsEvent {

    boolean isSucessful;

    public boolean isSucessful() {
        return isSucessful;
    }

    public void setSucessful(boolean sucessful) {
        isSucessful = sucessful;
    }

    @Override
    public int getTag() {
        return 5;
    }
}
