/*
 * Receives AppLovin MAX native ad callbacks for one ad unit and routes them to the matching
 * AppLovinNativeAdapter. Each callback first looks up the adapter through AdUtils.findAdapter with
 * the weak holder and the unit id, and does nothing if none is found. Load results update the
 * adapter's ready flag and current ad and go to its load listener. Clicks go to its show listener,
 * and expiry goes to its expiration holder, which keeps the info until a listener is set. A loaded
 * ad is rejected when AdUtils marks it invalid or when the ad quality service says it cannot be
 * shown.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdInfo;
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityMediation;
import com.drabenex.xmediator.core.domain.adquality.domain.service.AdQualityService;
import com.drabenex.xmediator.core.domain.adquality.infrastructure.service.AdQualityServiceProvider;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.ExpirationReason;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class NativeAdListener extends MaxNativeAdListener {
    public final WeakLoadableHolder adStore;
    public final String adUnitId;

    public NativeAdListener(WeakLoadableHolder adStore, String adUnitId) {
        // getClass() on the argument throws NullPointerException when it is null, so it acts as a
        // null check; the callbacks below use the same idiom.
        adUnitId.getClass();
        this.adStore = adStore;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onNativeAdClicked(MaxAd ad) {
        ad.getClass();
        String unitId = this.adUnitId;
        // The callback name is passed along with the unit id. The result is cast, so anything
        // other than an AppLovinNativeAdapter in the holder would throw ClassCastException.
        AppLovinNativeAdapter adapter = (AppLovinNativeAdapter)AdUtils.findAdapter(this.adStore, unitId, "onNativeAdClicked");
        if (adapter != null) {
            // The message is built inside a lambda, so the string is only made if the logger calls
            // it.
            XMediatorLogger.INSTANCE.debug(adapter.tag, () -> adapter.logMessage("Clicked"));
            AdapterShowListener showListener = adapter.showListener;
            // A click that arrives before a show listener is attached is dropped.
            if (showListener != null) {
                showListener.onClicked();
            }
        }
    }

    @Override
    public final void onNativeAdExpired(MaxAd ad) {
        ad.getClass();
        String unitId = this.adUnitId;
        AppLovinNativeAdapter adapter = (AppLovinNativeAdapter)AdUtils.findAdapter(this.adStore, unitId, "onNativeAdExpired");
        if (adapter != null) {
            XMediatorLogger.INSTANCE.info(adapter.tag, () -> adapter.logMessage("Expired"));
            // ready is cleared before anyone is notified, so a listener that checks the adapter
            // already sees it as not ready.
            adapter.ready = false;
            ExpirationHolder holder = adapter.expirationHolder;
            AdapterExpirationInfo info = new AdapterExpirationInfo(ExpirationReason.Time.INSTANCE, null);
            holder.getClass();
            AdapterExpirationListener listener = holder.listener;
            // With no listener yet, the info is stored as pending instead of being lost. A later
            // expiry overwrites it, so only the latest one is kept.
            if (listener == null) {
                holder.pendingInfo = info;
            } else {
                listener.onExpired(info);
            }

        }
    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        adUnitId.getClass();
        error.getClass();
        // The lookup uses the unit id this listener was built with, not the adUnitId argument MAX
        // passes in.
        String unitId = this.adUnitId;
        AppLovinNativeAdapter adapter = (AppLovinNativeAdapter)AdUtils.findAdapter(this.adStore, unitId, "onNativeAdLoadFailed");
        if (adapter != null) {
            XMediatorLogger.INSTANCE.info(adapter.tag, () -> adapter.logMessage("Load failed with error: " + AdUtils.formatError(error)));
            XMediatorLogger.INSTANCE.info(InitLogCategory.INSTANCE.getAdapters(), () -> "Failed: " + error.getWaterfall());
            adapter.ready = false;
            // MAX's code, message and mediated network message are copied unchanged into the
            // RequestFailed error.
            AdapterLoadError.RequestFailed failed = new AdapterLoadError.RequestFailed(error.getCode(), error.getMessage(), error.getMediatedNetworkErrorMessage());
            LoadableListener loadListener = adapter.loadListener;
            if (loadListener != null) {
                loadListener.onFailedToLoad((AdapterLoadError)failed);
            }

        }
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
        ad.getClass();
        String unitId = this.adUnitId;
        AppLovinNativeAdapter adapter = (AppLovinNativeAdapter)AdUtils.findAdapter(this.adStore, unitId, "onNativeAdLoaded");
        if (adapter != null) {
            String tag = adapter.tag;
            // An invalid ad is reported as a failure with code 100301 and "invalid_ad". ready and
            // currentAd are left untouched.
            if (AdUtils.isInvalidAd(ad)) {
                XMediatorLogger.INSTANCE.error(tag, () -> adapter.logMessage("Loaded but ad is invalid. AdUnitId " + adapter.adUnitId + " - Waterfall " + ad.getWaterfall() + " - Ad Info " + AdUtils.bidInfoOf(ad)));
                LoadableListener loadListener = adapter.loadListener;
                if (loadListener != null) {
                    loadListener.onFailedToLoad((AdapterLoadError)(new AdapterLoadError.RequestFailed(100301, "invalid_ad", (String)null)));
                }

            } else {
                XMediatorLogger.INSTANCE.info(tag, new AdLogMessage(adapter, ad, 0));
                XMediatorLogger.INSTANCE.info(InitLogCategory.INSTANCE.getAdapters(), new DeferredInvoker3(7, adapter, ad));
                AdQualityService service = AdQualityServiceProvider.INSTANCE.getService();
                String adUnitId = ad.getAdUnitId();
                adUnitId.getClass();
                // Every valid load is registered with the ad quality monitor, and its canShow
                // verdict decides between blocking and accepting the ad.
                if (!service.monitor(new AdQualityAdInfo(ad, adUnitId, AdType.NATIVE, AdQualityMediation.MAX)).canShow()) {
                    AdapterLoadError.Blocked blocked = new AdapterLoadError.Blocked("Blocked by ad quality");
                    XMediatorLogger.INSTANCE.warning(tag, () -> adapter.logMessage("Blocked: " + blocked.getReason()));
                    LoadableListener loadListener = adapter.loadListener;
                    if (loadListener != null) {
                        loadListener.onFailedToLoad((AdapterLoadError)blocked);
                    }

                    // The failure is reported before the ad is destroyed through the adapter's
                    // loader and a follow-up task is posted to the main looper.
                    adapter.adLoader.destroy(ad);
                    (new Handler(Looper.getMainLooper())).post(new TaskRunnable11(adapter, 12));
                } else {
                    // currentAd is set before ready, so code that sees ready as true finds the ad
                    // already stored.
                    adapter.currentAd = ad;
                    adapter.ready = true;
                    LoadableListener loadListener = adapter.loadListener;
                    if (loadListener != null) {
                        String creativeId = ad.getCreativeId();
                        String networkName = ad.getNetworkName();
                        float ecpm = AdUtils.reportedEcpm(ad);
                        // The eCPM from AdUtils is the only detail, under one key; for example,
                        // 1.5 gives {reported_ecpm=1.5}.
                        Map<String, Float> details = MapsKt.mapOf(TuplesKt.to("reported_ecpm", ecpm));
                        loadListener.onLoaded(new AdapterLoadInfo(creativeId, networkName, details));
                    }

                }
            }
        }
    }
}
