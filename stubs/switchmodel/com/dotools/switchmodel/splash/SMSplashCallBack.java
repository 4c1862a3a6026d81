// Stand-in for the remote ad-switch service's splash callback (the library is not served here).
package com.dotools.switchmodel.splash;

public interface SMSplashCallBack {
    void onShow();

    void onSuccess();

    void onFailed();

    void onClick();

    void onVipClick();
}
