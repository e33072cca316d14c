/*
 * Stand-in for the AppLovin MAX SDK (an ad network that cannot be had here): only the members the
 * xmediator MAX adapters call. The assets of a native ad; assets the stand-in has no content for are null.
 */
package com.applovin.mediation.nativeAds;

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

    public Object getIcon() {
        return null;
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
}
