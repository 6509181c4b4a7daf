// Stand-in for the LiveEventBus library (com.jeremyliao.liveeventbus), not served by any registry:
// written from this project's calls.
package com.jeremyliao.liveeventbus;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Keyed event channels, each backed by one MutableLiveData. Observers get the events posted after
 * they subscribed, not the value posted before; sticky observers also get the last value posted.
 */
public final class LiveEventBus {
    private static final Map<String, Observable<Object>> CHANNELS = new HashMap<>();

    private LiveEventBus() {
    }

    public static synchronized Observable<Object> get(String key) {
        Observable<Object> channel = CHANNELS.get(key);
        if (channel == null) {
            channel = new Observable<>();
            CHANNELS.put(key, channel);
        }
        return channel;
    }

    @SuppressWarnings("unchecked")
    public static <T> Observable<T> get(String key, Class<T> type) {
        return (Observable<T>) (Observable<?>) get(key);
    }

    public static class Observable<T> {
        private final MutableLiveData<T> liveData = new MutableLiveData<>();
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Counts the values set, so an observer can skip the one present when it subscribed.
        private int version;

        public void post(final T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(value);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setValue(value);
                    }
                });
            }
        }

        private void setValue(T value) {
            version++;
            liveData.setValue(value);
        }

        public void observe(LifecycleOwner owner, final Observer<T> observer) {
            final int startVersion = version;
            liveData.observe(owner, new Observer<T>() {
                @Override
                public void onChanged(@Nullable T value) {
                    if (version > startVersion) {
                        observer.onChanged(value);
                    }
                }
            });
        }

        public void observeSticky(LifecycleOwner owner, Observer<T> observer) {
            liveData.observe(owner, observer);
        }
    }
}
