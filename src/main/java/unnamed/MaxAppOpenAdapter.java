/*
 * Adapts an AppOpenAdAdapter, held in loader, to the mediation framework's app-open contract.
 * Readiness, destruction and the show listener pass straight through to the loader. onLoad stores
 * a load callback on the loader and builds a MaxAppOpenAd for the loader's ad unit. It then
 * attaches one listener for ad and revenue events, applies extra parameters, and only then calls
 * loader.load(). Both onShowed variants use the ad that onLoad stored on the loader, so before
 * onLoad they do nothing.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.drabenex.xmediator.core.domain.appopen.AppOpenAdapter;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.mediation.adapters.ShowableFromAdSpace;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import org.jetbrains.annotations.NotNull;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;

public final class MaxAppOpenAdapter extends AppOpenAdapter implements ShowableFromAdSpace {
    public final AppOpenAdAdapter loader;

    public MaxAppOpenAdapter(AppOpenAdAdapter appOpenAdAdapter) {
        this.loader = appOpenAdAdapter;
    }

    @Override
    @NotNull
    public final AdapterShowListener getShowListener() {
        return this.loader.showListener;
    }

    @Override
    public final boolean isReady() {
        return this.loader.isReady();
    }

    @Override
    public final void onDestroy() {
        this.loader.destroy();
    }

    @Override
    public final void onLoad() {
        LoadCallbackAdapter loadCallback = new LoadCallbackAdapter(this);
        AppOpenAdAdapter loader = this.loader;
        String logCategory = loader.logCategory;
        // The callback is stored on the loader before the ad is even built, so it is in place
        // before load() can produce any event.
        loader.adData = loadCallback;
        MaxAppOpenAd appOpenAd = new MaxAppOpenAd(loader.adUnitId);
        // The listener holds the adapter strongly or weakly depending on the global setting
        MaxAdListenerAdapter listener = new MaxAdListenerAdapter(
                AdUtils.hardReferenceEnabled
                        ? new WeakLoadableHolder(null, loader)
                        : new WeakLoadableHolder(new WeakReference<>(loader), null),
                logCategory);
        appOpenAd.setListener(listener);
        appOpenAd.setRevenueListener(listener);
        // The ad is stored on the loader first because the parameter steps below read it back from
        // there.
        loader.appOpenAd = appOpenAd;
        // This flag is set before the loop, so an extraParameters entry with the key
        // disable_auto_retries is applied after it.
        if (loader.disableAutoRetries) {
            XMediatorLogger.INSTANCE.debug(logCategory, () -> loader.describe() + " - Disabling auto retry");
            MaxAppOpenAd currentAd = loader.appOpenAd;
            if (currentAd != null) {
                currentAd.setExtraParameter("disable_auto_retries", "true");
            }
        }
        // Raw entries are cast to String, so a key or value of any other type throws
        // ClassCastException here.
        for (Map.Entry entry : (Set<Map.Entry>) loader.extraParameters.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            MaxAppOpenAd currentAd = loader.appOpenAd;
            if (currentAd != null) {
                currentAd.setExtraParameter(key, value);
            }
        }
        loader.load();
    }

    @Override
    public final void onShowed(@NotNull Activity activity) {
        MaxAppOpenAd appOpenAd = this.loader.appOpenAd;
        if (appOpenAd != null) {
            appOpenAd.showAd();
        }
    }

    @Override
    public final void setShowListener(@NotNull AdapterShowListener adapterShowListener) {
        this.loader.showListener = adapterShowListener;
    }

    @Override
    public final void onShowed(@NotNull Activity activity, @NotNull String zoneId) {
        MaxAppOpenAd appOpenAd = this.loader.appOpenAd;
        if (appOpenAd != null) {
            appOpenAd.showAd(zoneId);
        }
    }
}
