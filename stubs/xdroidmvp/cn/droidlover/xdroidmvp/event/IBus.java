// Replacement for XDroidMvp's IBus (the library is not served here): the event bus that
// BusProvider.getBus() returns, and the base of its events.
package cn.droidlover.xdroidmvp.event;

import com.blankj.rxbus.RxBus;

public interface IBus {

    void register(Object subscriber);

    /**
     * Drops every callback the subscriber has subscribed.
     */
    void unregister(Object subscriber);

    void post(AbsEvent event);

    /**
     * Each event later posted whose class is the callback's type argument (or a subclass of it)
     * reaches callback.onEvent on the main thread.
     */
    <T> void subscribe(Object subscriber, RxBus.Callback<T> callback);

    abstract class AbsEvent {
        public abstract int getTag();
    }
}
