/*
 * Relays AppLovin MAX ad-view callbacks (load, click, display failure, expand, collapse, revenue)
 * and ad-quality block notices to the ad holder that AdUtils.findAdapter resolves from registry
 * and adKey. Each handler with a body looks the holder up again when the event arrives, and does
 * nothing when it is null, so such events are dropped. After logging under the holder's
 * logCategory, a handler forwards to the holder's loadCallback, showListener or expirationHolder,
 * whichever it uses, and skips a null target. onAdDisplayed and onAdHidden have empty bodies, so
 * those events are ignored.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdBlockedInfo;
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdInfo;
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdMonitorListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.ExpirationReason;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;
import com.weldedor.android.xmediator.core.internal.AdQualityLogMessage;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class AdViewEventBridge implements MaxAdViewAdListener, MaxAdRevenueListener, AdQualityAdMonitorListener {
   /**
    * Key passed to AdUtils.findAdapter on every callback; together with registry it selects which
    * holder receives the event.
    */
   public final String adKey;
   public final WeakLoadableHolder registry;

   public AdViewEventBridge(WeakLoadableHolder registry, String adKey) {
      this.registry = registry;
      this.adKey = adKey;
   }

   @Override
   public final void onAdBlocked(AdQualityAdInfo adInfo, AdQualityAdBlockedInfo blockedInfo) {
      // The result of findAdapter is cast to AdapterAdHolder, so any other non-null object it
      // returns fails with ClassCastException.
      AdapterAdHolder holder = (AdapterAdHolder) AdUtils.findAdapter(this.registry, this.adKey, "onAdBlocked");
      if (holder != null) {
         XMediatorLogger.INSTANCE.info(holder.logCategory, new AdQualityLogMessage(holder, 1, adInfo, blockedInfo));
         ExpirationHolder expiration = holder.expirationHolder;
         Map<String, Object> extras = blockedInfo.getExtras();
         // Extras are copied with Kotlin's toMap into a new map; a null extras map stays null
         // rather than becoming empty.
         AdapterExpirationInfo info = new AdapterExpirationInfo(new ExpirationReason.BlockedByAdQuality(blockedInfo.getReason()),
                 extras != null ? MapsKt.toMap(extras) : null);
         AdapterExpirationListener listener = expiration.listener;
         // With no expiration listener attached yet, the info is parked in pendingInfo,
         // overwriting any info left by an earlier block; otherwise the listener is told at once.
         if (listener == null) {
            expiration.pendingInfo = info;
         } else {
            listener.onExpired(info);
         }
      }
   }

   @Override
   public final void onAdClicked(MaxAd ad) {
      AdapterAdHolder holder = (AdapterAdHolder) AdUtils.findAdapter(this.registry, this.adKey, "onAdClicked");
      if (holder != null) {
         String tag = holder.logCategory;
         XMediatorLogger.INSTANCE.debug(tag, () -> holder.describe().concat(" onAdClicked"));
         // The listener is read when the click arrives, so one attached after construction still
         // gets it, while a click before any is set notifies nobody.
         AdapterShowListener showListener = holder.showListener;
         if (showListener != null) {
            showListener.onClicked();
         }
      }
   }

   @Override
   public final void onAdCollapsed(MaxAd ad) {
      // Expand and collapse events are only logged; no listener is notified.
      AdapterAdHolder holder = (AdapterAdHolder) AdUtils.findAdapter(this.registry, this.adKey, "onAdCollapsed");
      if (holder != null) {
         XMediatorLogger.INSTANCE.debug(holder.logCategory, () -> holder.describe().concat(" onAdCollapsed"));
      }
   }

   @Override
   public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
      AdapterAdHolder holder = (AdapterAdHolder) AdUtils.findAdapter(this.registry, this.adKey, "onAdDisplayFailed");
      if (holder != null) {
         String tag = holder.logCategory;
         XMediatorLogger.INSTANCE.error(tag, () -> holder.describe() + " onAdDisplayFailed with error: " + AdUtils.formatError(error));
         AdapterShowListener showListener = holder.showListener;
         if (showListener != null) {
            // The MAX error code and message are carried over unchanged into a ShowFailed error.
            showListener.onFailedToShow(new AdapterShowError.ShowFailed(error.getCode(), error.getMessage()));
         }
      }
   }

   @Override
   public final void onAdDisplayed(MaxAd ad) {
   }

   @Override
   public final void onAdExpanded(MaxAd ad) {
      AdapterAdHolder holder = (AdapterAdHolder) AdUtils.findAdapter(this.registry, this.adKey, "onAdExpanded");
      if (holder != null) {
         XMediatorLogger.INSTANCE.debug(holder.logCategory, () -> holder.describe().concat(" onAdExpanded"));
      }
   }

   @Override
   public final void onAdHidden(MaxAd ad) {
   }

   @Override
   public final void onAdLoadFailed(String adUnitId, MaxError error) {
      AdapterAdHolder holder = (AdapterAdHolder) AdUtils.findAdapter(this.registry, this.adKey, "onAdLoadFailed");
      if (holder != null) {
         String tag = holder.logCategory;
         XMediatorLogger.INSTANCE.info(tag, () -> holder.describe() + " onAdLoadFailed with error: " + AdUtils.formatError(error));
         // A second entry goes to the shared adapters category, built by ProviderSupplier from the
         // error with kind 14.
         XMediatorLogger.INSTANCE.info(InitLogCategory.INSTANCE.getAdapters(), new ProviderSupplier(error, 14));
         MaxLoadCallback loadCallback = holder.loadCallback;
         if (loadCallback != null) {
            // Unlike the display path, the load error also keeps MAX's mediated network error
            // message as its third field.
            loadCallback.onFailed(new AdapterLoadError.RequestFailed(error.getCode(), error.getMessage(), error.getMediatedNetworkErrorMessage()));
         }
      }
   }

   @Override
   public final void onAdLoaded(MaxAd ad) {
      AdapterAdHolder holder = (AdapterAdHolder) AdUtils.findAdapter(this.registry, this.adKey, "onAdLoaded");
      if (holder != null) {
         String tag = holder.logCategory;
         MaxLoadCallback loadCallback;
         // An ad that MAX reports as loaded but AdUtils.isInvalidAd rejects becomes a load
         // failure with code 100301 and "invalid_ad". In that case the load callback gets onFailed
         // and never onLoaded.
         if (AdUtils.isInvalidAd(ad)) {
            XMediatorLogger.INSTANCE.error(tag, () -> holder.describe() + " - Loaded but ad is invalid: " + AdUtils.bidInfoOf(ad));
            loadCallback = holder.loadCallback;
            if (loadCallback != null) {
               loadCallback.onFailed(new AdapterLoadError.RequestFailed(100301, "invalid_ad", null));
            }
         } else {
            // Valid ads are logged with their bid info and, under the adapters category, with
            // their waterfall, then passed to onLoaded as the MaxAd itself.
            XMediatorLogger.INSTANCE.info(tag, () -> holder.describe() + " - Loaded  with bidInfo: " + AdUtils.bidInfoOf(ad));
            XMediatorLogger.INSTANCE.info(InitLogCategory.INSTANCE.getAdapters(), () -> "Load: " + ad.getWaterfall());
            loadCallback = holder.loadCallback;
            if (loadCallback != null) {
               loadCallback.onLoaded(ad);
            }
         }
      }
   }

   @Override
   public final void onAdRevenuePaid(MaxAd ad) {
      AdapterAdHolder holder = (AdapterAdHolder) AdUtils.findAdapter(this.registry, this.adKey, "onAdRevenuePaid");
      if (holder != null) {
         XMediatorLogger.INSTANCE.info(holder.logCategory, () -> holder.describe() + " onAdRevenuePaid: " + AdUtils.bidInfoOf(ad));
         AdapterShowListener showListener = holder.showListener;
         if (showListener != null) {
            // Each paid-revenue event becomes one network impression, converted from the MaxAd by
            // AdUtils.toImpressionInfo.
            showListener.onNetworkImpression(AdUtils.toImpressionInfo(ad));
         }
      }
   }
}
