// Replacement for banner 1.4's ImageLoader (the library is not served here): the app's way of
// putting each banner image into its ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /**
     * Loads path (one of the objects given to Banner.setImages) into imageView.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
