/*
 * Builds eagerly, from one set of app settings, a BidderScope and a ServerBidParamsFetcher. Both
 * share the same context, clock, application, app key and activity provider.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import com.weldedor.android.xmediator.core.domain.context.ActivityProvider;

public final class AdProviderSet {
    public final String appId;
    public final String appKey;
    public final BidderScope bannerAdapter;
    public final ServerBidParamsFetcher interstitialAdapter;
    
    public AdProviderSet(String appId, BidderSettings bidderSettings, BidParamsSettings bidParamsSettings, AdProviderContext context, EnrichedConsentRepositoryImpl consentRepository, SystemClock2 clock, Application application, String appKey, ActivityProvider provider) {
        AdConfigDefaults instance = AdConfigDefaults.instance;
        this.appId = appId;
        this.appKey = appKey;
        // Only the BidderScope receives appId, the bidder settings and the consent repository; the
        // fetcher gets the bid params settings instead.
        this.bannerAdapter = new BidderScope(appId, context, bidderSettings, consentRepository, clock, application, appKey, provider);
        this.interstitialAdapter = new ServerBidParamsFetcher(context, clock, application, appKey, bidParamsSettings, provider);
    }
}
