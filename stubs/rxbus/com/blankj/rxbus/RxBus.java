// Replacement for RxBus (com.blankj.rxbus; the library is not served here): only the Callback
// that BusProvider's bus hands posted events to. Its type argument names the event class.
package com.blankj.rxbus;

public final class RxBus {

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }
}
