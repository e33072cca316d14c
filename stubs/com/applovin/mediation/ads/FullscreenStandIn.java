/*
 * Stand-in for the AppLovin MAX SDK (an ad network that cannot be had here): only the members the
 * xmediator MAX adapters call. Loading and showing of the fullscreen formats: a load fills on the main thread (a load
 * while an ad is ready reports that ad loaded again, to the listener set now); a show of a ready ad reports displayed,
 * revenue paid, then (rewarded) the reward, then hidden, and uses the ad up. A show with no ready ad reports a display
 * failure. A load that carries local extra parameters (the APS bid the adapter hands over) prints them.
 */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import java.util.HashMap;
import java.util.Map;

abstract class FullscreenStandIn {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final MaxAdFormat format;
    final Map<String, String> extraParameters = new HashMap<>();
    final Map<String, Object> localExtraParameters = new HashMap<>();
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;
    MaxAdExpirationListener expirationListener;
    private StandInAd ad;
    private boolean loading;

    FullscreenStandIn(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }

    public void loadAd() {
        if (!localExtraParameters.isEmpty()) {
            System.out.println("MAX stand-in " + format + " loadAd " + adUnitId + " local extras " + localExtraParameters);
        }
        if (ad != null) {
            StandInAd ready = ad;
            main.post(() -> {
                if (listener != null) {
                    listener.onAdLoaded(ready);
                }
            });
            return;
        }
        if (loading) {
            return;
        }
        loading = true;
        main.post(() -> {
            loading = false;
            ad = new StandInAd(adUnitId, format, null);
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    void show(String placement) {
        StandInAd shown = ad;
        if (shown == null) {
            main.post(() -> {
                if (listener != null) {
                    listener.onAdDisplayFailed(new StandInAd(adUnitId, format, null),
                            new StandInError(StandInError.FULLSCREEN_AD_NOT_READY, "Ad not ready"));
                }
            });
            return;
        }
        ad = null;
        shown.setPlacement(placement);
        main.post(() -> {
            if (listener != null) {
                listener.onAdDisplayed(shown);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(shown);
            }
            onShown(shown);
            if (listener != null) {
                listener.onAdHidden(shown);
            }
        });
    }

    void onShown(StandInAd shown) {
    }

    public void destroy() {
        listener = null;
        revenueListener = null;
        expirationListener = null;
        ad = null;
    }
}
