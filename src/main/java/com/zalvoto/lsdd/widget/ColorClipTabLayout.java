package com.zalvoto.lsdd.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab strip of the home page, the clip page and the ring library. Callers set the first tab up
 * with setLastSelectedTabPosition and setCurrentItem after setupWithViewPager.
 */
public class ColorClipTabLayout extends TabLayout {

    /**
     * The tab that was selected last, as the caller records it.
     */
    private int lastSelectedTabPosition = 0;

    public ColorClipTabLayout(Context context) {
        super(context);
    }

    public ColorClipTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorClipTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLastSelectedTabPosition(int position) {
        lastSelectedTabPosition = position;
    }

    /**
     * Selects the tab at position; after setupWithViewPager this also turns the pager to it.
     */
    public void setCurrentItem(int position) {
        getTabAt(position).select();
    }
}
