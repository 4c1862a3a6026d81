/*
 * An event carrying a close-play flag that starts false until setClosePlay changes it; getTag
 * returns 3.
 */
package com.zalvoto.lsdd.event;

import cn.droidlover.xdroidmvp.event.IBus;

public class PlayEvent extends IBus.AbsEvent {

    boolean isClosePlay = false;

    public boolean isClosePlay() {
        return isClosePlay;
    }

    public void setClosePlay(boolean closePlay) {
        isClosePlay = closePlay;
    }

    @Override
    public int getTag() {
        return 3;
    }
}
