// Stand-in for the ad service's splash adapter base (the library is not served here): the adapter
// that extends it loads one splash ad into a container and reports through TTSplashListener.
package api.splash;

import android.app.Activity;
import android.view.ViewGroup;

public abstract class Splash_API_TT_MORE {

    public abstract void LoadSplash(Activity activity, String adposid, ViewGroup container, TTSplashListener listener);

    public interface TTSplashListener {
        void onError(int code, String message);

        void onLoaded();

        void onClicked();

        void onShow();

        void onTimeOver();
    }
}
