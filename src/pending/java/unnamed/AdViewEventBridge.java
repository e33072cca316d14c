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
import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;
import com.weldedor.android.xmediator.core.internal.sr0;

import java.util.Map;

/**
 * Bridges AppLovin MAX ad-view, revenue and ad-quality callbacks to the holder registered under
 * adKey. Every callback looks the holder up again, and the event is dropped when none is found.
 */
public final class AdViewEventBridge implements MaxAdViewAdListener, MaxAdRevenueListener, AdQualityAdMonitorListener {
   public final String adKey;
   public final WeakLoadableHolder registry;

   public AdViewEventBridge(WeakLoadableHolder registry, String adKey) {
      this.registry = registry;
      this.adKey = adKey;
   }

   @Override
   public final void onAdBlocked(AdQualityAdInfo adInfo, AdQualityAdBlockedInfo blockedInfo) {
      // The callback name is passed with the key on each lookup. A null result means no holder is
      // registered, so nothing is logged or forwarded.
      AdapterAdHolder holder = (AdapterAdHolder) JsonUtils3.getInstance(this.registry, this.adKey, "onAdBlocked");
      if (holder != null) {
         XMediatorLogger.INSTANCE.info_brL6HTI(holder.tag, new sr0(holder, 1, adInfo, blockedInfo));
         ExpirationHolder expiration = holder.expiration;
         Map<String, Object> extras = blockedInfo.getExtras();
         // A null extras map stays null in the expiration info.
         AdapterExpirationInfo info = new AdapterExpirationInfo(new ExpirationReason.BlockedByAdQuality(blockedInfo.getReason()),
                 extras != null ? kotlin.collections.b.m(extras) : null);
         // With no expiration listener attached yet, the info is kept in pendingInfo rather than
         // lost. A later block overwrites it, so only the most recent one is kept.
         AdapterExpirationListener listener = expiration.listener;
         if (listener == null) {
            expiration.pendingInfo = info;
         } else {
            listener.onExpired(info);
         }
      }
   }

   @Override
   public final void onAdClicked(MaxAd ad) {
      AdapterAdHolder holder = (AdapterAdHolder) JsonUtils3.getInstance(this.registry, this.adKey, "onAdClicked");
      if (holder != null) {
         XMediatorLogger logger = XMediatorLogger.INSTANCE;
         String tag = holder.tag;
         ActionFunction0 message = new ActionFunction0(holder, 9);
         logger.debug_brL6HTI(tag, message);
         // Each listener can be absent. An event that arrives without one is logged and then
         // discarded.
         AdapterShowListener showListener = holder.showListener;
         if (showListener != null) {
            showListener.onClicked();
         }
      }
   }

   @Override
   public final void onAdCollapsed(MaxAd ad) {
      AdapterAdHolder holder = (AdapterAdHolder) JsonUtils3.getInstance(this.registry, this.adKey, "onAdCollapsed");
      if (holder != null) {
         XMediatorLogger.INSTANCE.debug_brL6HTI(holder.tag, new DisposeInvoker(holder, 17));
      }
   }

   @Override
   public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
      AdapterAdHolder holder = (AdapterAdHolder) JsonUtils3.getInstance(this.registry, this.adKey, "onAdDisplayFailed");
      if (holder != null) {
         XMediatorLogger logger = XMediatorLogger.INSTANCE;
         String tag = holder.tag;
         DispatchingCallable message = new DispatchingCallable(5, holder, error);
         logger.error_brL6HTI(tag, message);
         AdapterShowListener showListener = holder.showListener;
         if (showListener != null) {
            // The MAX error code and message are passed through unchanged as a show failure.
            showListener.onFailedToShow(new AdapterShowError.ShowFailed(error.getCode(), error.getMessage()));
         }
      }
   }

   /**
    * Display events are not forwarded.
    */
   @Override
   public final void onAdDisplayed(MaxAd ad) {
   }

   @Override
   public final void onAdExpanded(MaxAd ad) {
      AdapterAdHolder holder = (AdapterAdHolder) JsonUtils3.getInstance(this.registry, this.adKey, "onAdExpanded");
      if (holder != null) {
         XMediatorLogger.INSTANCE.debug_brL6HTI(holder.tag, new BannerShowCommand(holder, 13));
      }
   }

   /**
    * Hide events are not forwarded.
    */
   @Override
   public final void onAdHidden(MaxAd ad) {
   }

   @Override
   public final void onAdLoadFailed(String adUnitId, MaxError error) {
      AdapterAdHolder holder = (AdapterAdHolder) JsonUtils3.getInstance(this.registry, this.adKey, "onAdLoadFailed");
      if (holder != null) {
         XMediatorLogger logger = XMediatorLogger.INSTANCE;
         String tag = holder.tag;
         com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.adapter.c message =
                 new com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.adapter.c(7, holder, error);
         logger.info_brL6HTI(tag, message);
         Category.Companion companion = Category.Companion;
         String categoryTag = InitLogCategory.TAG;
         // The failure is logged twice: once under the holder tag and once under the
         // InitLogCategory category.
         logger.info_brL6HTI(InitLogCategory.CATEGORY, new ProviderSupplier(error, 14));
         AdLoadCallback3 loadCallback = holder.loadCallback;
         if (loadCallback != null) {
            loadCallback.onFailed(new AdapterLoadError.RequestFailed(error.getCode(), error.getMessage(), error.getMediatedNetworkErrorMessage()));
         }
      }
   }

   @Override
   public final void onAdLoaded(MaxAd ad) {
      AdapterAdHolder holder = (AdapterAdHolder) JsonUtils3.getInstance(this.registry, this.adKey, "onAdLoaded");
      if (holder != null) {
         String tag = holder.tag;
         AdLoadCallback3 loadCallback;
         // An ad that MAX reports as loaded but JsonUtils3.isInvalid rejects becomes a load
         // failure with code 100301 and "invalid_ad". In that case the load callback gets onFailed
         // and never onLoaded.
         if (JsonUtils3.isInvalid(ad)) {
            XMediatorLogger.INSTANCE.error_brL6HTI(tag, new ErrorInvoker(4, holder, ad));
            loadCallback = holder.loadCallback;
            if (loadCallback != null) {
               loadCallback.onFailed(new AdapterLoadError.RequestFailed(100301, "invalid_ad", null, 4, null));
            }
         } else {
            XMediatorLogger logger = XMediatorLogger.INSTANCE;
            logger.info_brL6HTI(tag, new ArgumentInvoker(3, holder, ad));
            Category.Companion companion = Category.Companion;
            String categoryTag = InitLogCategory.TAG;
            // A successful load is logged under the InitLogCategory category as well as the holder
            // tag.
            logger.info_brL6HTI(InitLogCategory.CATEGORY, new SupplierDispatcher2(ad, 11));
            loadCallback = holder.loadCallback;
            if (loadCallback != null) {
               loadCallback.onLoaded(ad);
            }
         }
      }
   }

   @Override
   public final void onAdRevenuePaid(MaxAd ad) {
      AdapterAdHolder holder = (AdapterAdHolder) JsonUtils3.getInstance(this.registry, this.adKey, "onAdRevenuePaid");
      if (holder != null) {
         XMediatorLogger.INSTANCE.info_brL6HTI(holder.tag, new com.moloco.sdk.internal.publisher.e0(5, holder, ad));
         AdapterShowListener showListener = holder.showListener;
         if (showListener != null) {
            // Revenue-paid events are reported to the show listener as network impressions.
            // Without a show listener they are only logged.
            showListener.onNetworkImpression(JsonUtils3.toImpression(ad));
         }
      }
   }
}
