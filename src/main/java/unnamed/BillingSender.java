package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

/**
 * Reports a MAX native ad's paid revenue to the show listener of its adapter, as the network's
 * impression. Dropped when the adapter is gone or has no show listener.
 */
public final class BillingSender implements MaxAdRevenueListener {
    public final WeakLoadableHolder adStore;
    public final String tag;

    public BillingSender(WeakLoadableHolder adStore, String tag) {
        this.adStore = adStore;
        this.tag = tag;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AppLovinNativeAdapter adapter = (AppLovinNativeAdapter) AdUtils.findAdapter(adStore, tag, "onAdRevenuePaid");
        if (adapter == null) {
            return;
        }
        XMediatorLogger.INSTANCE.info(adapter.tag, () -> adapter.logMessage("Revenue paid: " + AdUtils.bidInfoOf(ad)));
        AdapterShowListener showListener = adapter.showListener;
        if (showListener != null) {
            showListener.onNetworkImpression(AdUtils.toImpressionInfo(ad));
        }
    }
}
