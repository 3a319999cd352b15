package com.solraro.mfglib.util;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * Event bus over LiveData: one MutableLiveData per key, created on first use. Observers see the
 * last value posted under their key, also when they start observing after the post.
 */
public class MyLiveDataBus {
    /**
     * BaseMvpFragment.backForRefresh posts under this key; it stays until removeRefreshKey.
     */
    private static final String REFRESH_KEY = "refresh_data";

    private final Map<String, MutableLiveData<Object>> bus = new HashMap<>();

    private MyLiveDataBus() {
    }

    public static MyLiveDataBus getInstance() {
        return Holder.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        if (!bus.containsKey(key)) {
            bus.put(key, new MutableLiveData<>());
        }
        return (MutableLiveData<T>) bus.get(key);
    }

    /**
     * Delivered at once on the main thread, through the main looper from any other thread.
     */
    public void post(String key, Object value) {
        MutableLiveData<Object> liveData = with(key, Object.class);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }

    /**
     * Forgets the key; observers of its old LiveData get nothing posted afterwards.
     */
    public synchronized void removeKey(String key) {
        bus.remove(key);
    }

    public synchronized boolean haveRefreshKey() {
        return bus.containsKey(REFRESH_KEY);
    }

    public void removeRefreshKey() {
        removeKey(REFRESH_KEY);
    }

    private static class Holder {
        private static final MyLiveDataBus INSTANCE = new MyLiveDataBus();
    }
}
