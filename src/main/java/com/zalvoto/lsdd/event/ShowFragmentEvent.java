/*
 * An event carrying an int position that stays 0 until setShowPostion is called; getTag returns 2.
 */
package com.zalvoto.lsdd.event;

import cn.droidlover.xdroidmvp.event.IBus;

public class ShowFragmentEvent extends IBus.AbsEvent {

    int showPostion;

    public int getShowPostion() {
        return showPostion;
    }

    public void setShowPostion(int showPostion) {
        this.showPostion = showPostion;
    }


    @Override
    public int getTag() {
        return 2;
    }
}
