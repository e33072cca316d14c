/*
 * Stand-in for the AppLovin MAX SDK (an ad network that cannot be had here): only the members the
 * xmediator MAX adapters call. A banner view: a load fills it on the main thread with a plain view naming the ad unit and
 * reports the load; the paid impression of a loaded ad is reported once the view is displayed (attached and shown).
 */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxAdViewConfiguration;
import com.applovin.sdk.AppLovinSdk;
import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final MaxAdFormat format;
    private final Map<String, String> extraParameters = new HashMap<>();
    private final Map<String, Object> localExtraParameters = new HashMap<>();
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private String placement;
    private StandInAd ad;
    private boolean impressionPending;

    public MaxAdView(String adUnitId, MaxAdFormat format) {
        super(AppLovinSdk.applicationContext());
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public MaxAdView(String adUnitId, MaxAdViewConfiguration configuration) {
        this(adUnitId, configuration.getFormat());
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }

    /**
     * Empty here because this view loads once per loadAd and never refreshes, whereas the SDK's
     * banner reloads on its own timer until auto refresh is stopped.
     */
    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    /**
     * Every call fills at once and never fails, and the stored extra parameters go unused, whereas
     * the SDK fetches from its networks and can report onAdLoadFailed.
     */
    public void loadAd() {
        main.post(() -> {
            StandInAd loaded = new StandInAd(adUnitId, format, null);
            loaded.setPlacement(placement);
            ad = loaded;
            removeAllViews();
            TextView content = new TextView(getContext());
            content.setText(format + " " + adUnitId);
            content.setGravity(Gravity.CENTER);
            float density = getResources().getDisplayMetrics().density;
            addView(content, new LayoutParams(
                    Math.round(format.getSize().getWidth() * density),
                    Math.round(format.getSize().getHeight() * density),
                    Gravity.CENTER));
            impressionPending = true;
            if (listener != null) {
                listener.onAdLoaded(loaded);
            }
            main.post(this::reportImpressionIfDisplayed);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        main.post(this::reportImpressionIfDisplayed);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            main.post(this::reportImpressionIfDisplayed);
        }
    }

    private void reportImpressionIfDisplayed() {
        if (!impressionPending || ad == null || !isAttachedToWindow() || !isShown()) {
            return;
        }
        impressionPending = false;
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(ad);
        }
    }

    public void destroy() {
        listener = null;
        revenueListener = null;
        ad = null;
        impressionPending = false;
        removeAllViews();
    }
}
