// Replacement for XDroidMvp's ApiSubscriber (the library is not served here): hands every error,
// as a NetError, to the registered provider's handleError and then (unless handled) to onFail.
// onNext is left to the caller.
package cn.droidlover.xdroidmvp.net;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class ApiSubscriber<T> extends ResourceSubscriber<T> {

    @Override
    public void onError(Throwable e) {
        NetError error = XApi.toNetError(e);
        if (XApi.provider == null || !XApi.provider.handleError(error)) {
            onFail(error);
        }
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onFail(NetError error);
}
