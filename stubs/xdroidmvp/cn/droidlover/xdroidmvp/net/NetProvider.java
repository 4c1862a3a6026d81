// Replacement for XDroidMvp's NetProvider (the library is not served here): the settings that
// XApi builds its OkHttp client from, and the first look at every NetError.
package cn.droidlover.xdroidmvp.net;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public interface NetProvider {
    Interceptor[] configInterceptors();

    void configHttps(OkHttpClient.Builder builder);

    CookieJar configCookie();

    RequestHandler configHandler();

    long configConnectTimeoutMills();

    long configReadTimeoutMills();

    boolean configLogEnable();

    /**
     * Nothing here dispatches upload or download progress; the setting is only kept.
     */
    boolean dispatchProgressEnable();

    /**
     * True when the error has been handled here, so ApiSubscriber.onFail is not called.
     */
    boolean handleError(NetError error);
}
