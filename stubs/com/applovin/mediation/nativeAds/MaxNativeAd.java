/*
 * Stand-in for the AppLovin MAX SDK (an ad network that cannot be had here): only the members the
 * xmediator MAX adapters call. The assets of a native ad; assets the stand-in has no content for are null.
 */
package com.applovin.mediation.nativeAds;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

public final class MaxNativeAd {
    private final String title;
    private final String body;
    private final String advertiser;
    private final String callToAction;

    public MaxNativeAd(String title, String body, String advertiser, String callToAction) {
        this.title = title;
        this.body = body;
        this.advertiser = advertiser;
        this.callToAction = callToAction;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public MaxNativeAdImage getIcon() {
        return null;
    }

    public MaxNativeAdImage getMainImage() {
        return null;
    }

    public float getMediaContentAspectRatio() {
        return 0f;
    }

    public Double getStarRating() {
        return null;
    }

    public View getOptionsView() {
        return null;
    }

    public View getMediaView() {
        return null;
    }

    /** An image asset: its drawable and where it was loaded from. */
    public static final class MaxNativeAdImage {
        public Drawable getDrawable() {
            return null;
        }

        public Uri getUri() {
            return null;
        }
    }
}
