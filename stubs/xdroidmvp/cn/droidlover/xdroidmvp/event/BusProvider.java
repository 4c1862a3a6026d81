// Replacement for XDroidMvp's BusProvider (the library is not served here): the one app-wide bus.
// Callbacks are kept per subscriber with the event class taken from their RxBus.Callback type
// argument; a post reaches the matching callbacks on the main thread.
package cn.droidlover.xdroidmvp.event;

import android.os.Handler;
import android.os.Looper;

import com.blankj.rxbus.RxBus;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class BusProvider {
    private static final IBus bus = new Bus();

    public static IBus getBus() {
        return bus;
    }

    private static class Bus implements IBus {
        private final Map<Object, List<Subscription>> subscriptions = new IdentityHashMap<>();
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public synchronized void register(Object subscriber) {
            if (!subscriptions.containsKey(subscriber)) {
                subscriptions.put(subscriber, new ArrayList<Subscription>());
            }
        }

        @Override
        public synchronized void unregister(Object subscriber) {
            subscriptions.remove(subscriber);
        }

        @Override
        public synchronized <T> void subscribe(Object subscriber, RxBus.Callback<T> callback) {
            ParameterizedType type = (ParameterizedType) callback.getClass().getGenericSuperclass();
            register(subscriber);
            subscriptions.get(subscriber).add(new Subscription((Class<?>) type.getActualTypeArguments()[0], callback));
        }

        @Override
        public void post(final AbsEvent event) {
            final List<Subscription> matching = new ArrayList<>();
            synchronized (this) {
                for (List<Subscription> list : subscriptions.values()) {
                    for (Subscription subscription : list) {
                        if (subscription.eventType.isInstance(event)) {
                            matching.add(subscription);
                        }
                    }
                }
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                deliver(matching, event);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(matching, event);
                    }
                });
            }
        }

        @SuppressWarnings("unchecked")
        private static void deliver(List<Subscription> matching, AbsEvent event) {
            for (Subscription subscription : matching) {
                ((RxBus.Callback<Object>) subscription.callback).onEvent(event);
            }
        }
    }

    private static class Subscription {
        final Class<?> eventType;
        final RxBus.Callback<?> callback;

        Subscription(Class<?> eventType, RxBus.Callback<?> callback) {
            this.eventType = eventType;
            this.callback = callback;
        }
    }
}
