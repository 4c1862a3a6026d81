// Replacement for XDroidMvp's ILFactory (the library is not served here): the image loader, which
// hands each load on to Glide.
package cn.droidlover.xdroidmvp.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ILFactory {
    private static final ILoader loader = new ILoader() {
        @Override
        public void loadNet(ImageView target, String url, Options options) {
            Glide.with(target.getContext())
                    .load(url)
                    .placeholder(options.loadingResId)
                    .error(options.loadErrorResId)
                    .into(target);
        }
    };

    public static ILoader getLoader() {
        return loader;
    }
}
