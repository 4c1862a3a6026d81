// Stand-in for the ad service's full-screen video adapter base (the library is not served here):
// the adapter that extends it loads one ad and reports through TTFullVideoListener.
package api.fullvideo;

import android.app.Activity;

public abstract class FullVideo_API_TT_MORE {

    public abstract void LoadTTFullVideo(Activity activity, String adposid, int orientation, TTFullVideoListener listener);

    public interface TTFullVideoListener {
        void onError(int code, String message);

        void onShow();

        void onVideoBarClick();

        void onClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
