// Replacement for banner 1.4's Transformer (the library is not served here): the page animations a
// Banner can use.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {

    /**
     * Pages shrink towards their outer edge as they slide out and grow back as they slide in.
     */
    public static final ViewPager.PageTransformer ScaleInOut = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            float scale = Math.max(0f, 1f - Math.abs(position));
            page.setPivotX(position < 0 ? page.getWidth() : 0);
            page.setPivotY(page.getHeight() / 2f);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    };
}
