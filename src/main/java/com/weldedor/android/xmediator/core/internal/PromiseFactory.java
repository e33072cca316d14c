/*
 * Picks the ad promise a caller should use and logs which source it came from. A promise delivered
 * through a callback always wins. Otherwise the promise from the best-instance cache is used. The
 * log messages are built lazily by the two static helpers, so the strings are only formed if the
 * logger asks for them.
 */
package com.weldedor.android.xmediator.core.internal;

public final class PromiseFactory {
    public final AdFormat format;
    public final AdCallbacks callbacks;
    public final AdUnitMeta adUnitMeta;

    public PromiseFactory(AdUnitMeta adUnitMeta, AdFormat format, AdCallbacks callbacks) {
        this.adUnitMeta = adUnitMeta;
        this.format = format;
        this.callbacks = callbacks;
    }

    /**
     * A non-null callback promise is returned unchanged. Otherwise the cache promise is returned
     * even when it is also null, and that branch is logged through the fallback channel instead of
     * the normal one.
     */
    public static BannerResultCallback createPromise(BannerResultCallback callbackPromise, BannerResultCallback bestInstancePromise) {
        if (callbackPromise != null) {
            LazyLogger.debug("", () -> createPromise$lambda$1(callbackPromise));
            return callbackPromise;
        } else {
            LazyLogger.info("", () -> createPromise$lambda$4(bestInstancePromise));
            return bestInstancePromise;
        }
    }

    public static final String createPromise$lambda$1(BannerResultCallback callbackPromise) {
        return "create promise from callback value " + callbackPromise;
    }

    public static final String createPromise$lambda$4(BannerResultCallback bestInstancePromise) {
        return "create promise from best instance cache " + bestInstancePromise;
    }
}
