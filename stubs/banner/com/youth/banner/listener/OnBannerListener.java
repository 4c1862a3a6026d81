// Replacement for banner 1.4's OnBannerListener (the library is not served here): hears a click on
// a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {

    /**
     * position is the index of the clicked page in the list given to Banner.setImages.
     */
    void OnBannerClick(int position);
}
