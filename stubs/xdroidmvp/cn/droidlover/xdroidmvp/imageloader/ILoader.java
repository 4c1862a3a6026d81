// Replacement for XDroidMvp's ILoader (the library is not served here): loads an image URL into
// an ImageView with a placeholder and an error image.
package cn.droidlover.xdroidmvp.imageloader;

import android.widget.ImageView;

public interface ILoader {

    void loadNet(ImageView target, String url, Options options);

    class Options {
        public int loadingResId;
        public int loadErrorResId;

        public Options(int loadingResId, int loadErrorResId) {
            this.loadingResId = loadingResId;
            this.loadErrorResId = loadErrorResId;
        }
    }
}
