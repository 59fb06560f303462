// Stand-in helper, not an API of the Google Mobile Ads SDK: the preloaders' cache. Each preload id holds one ready ad,
// made on the main looper once preloading starts and again each time its ad is polled.
package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public final class Preloader<T> {
    private final Map<String, T> ready = new ConcurrentHashMap<>();
    private final Supplier<T> newAd;

    public Preloader(Supplier<T> newAd) {
        this.newAd = newAd;
    }

    public boolean start(String preloadId) {
        fill(preloadId);
        return true;
    }

    public T poll(String preloadId) {
        T ad = ready.remove(preloadId);
        if (ad != null) fill(preloadId);
        return ad;
    }

    public boolean isAvailable(String preloadId) {
        return ready.containsKey(preloadId);
    }

    private void fill(String preloadId) {
        // Each fill always succeeds one main-looper message later, while the SDK loads over the
        // network and can fail.
        new Handler(Looper.getMainLooper()).post(() -> ready.put(preloadId, newAd.get()));
    }
}
