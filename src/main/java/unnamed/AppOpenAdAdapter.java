/*
 * Wraps a MaxAppOpenAd so it fits the mediator's load and show contracts. load copies every local
 * extra onto the wrapped ad and then starts loading. show and onShowed start display, without or
 * with a placement, and isReady reports the ad's own readiness. Every call on the ad first checks
 * for null, so while appOpenAd is null each operation does nothing and isReady returns false. The
 * listeners are only stored for the mediator to read back, and destroy ends the lifecycle by
 * clearing the ad, the show listener and the ad data.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener;
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable;
import com.drabenex.xmediator.core.domain.mediation.adapters.Showable;
import com.drabenex.xmediator.core.domain.mediation.adapters.ShowableFromAdSpace;

import java.util.Map;
import java.util.Set;

public final class AppOpenAdAdapter implements Showable, Loadable, ShowableFromAdSpace {

   public final String adUnitId;
   public final Map localExtras;
   public final String logCategory;
   public final boolean disableAutoRetries;
   public final Map extraParameters;
   /**
    * Read again on each call; after destroy sets it to null, load and show do nothing.
    */
   public MaxAppOpenAd appOpenAd;
   public LoadableListener loadListener;
   public AdapterShowListener showListener;
   public LoadCallbackAdapter adData;

   public AppOpenAdAdapter(String adUnitId, String logCategory, Map localExtras, boolean disableAutoRetries, Map extraParameters) {
         this.adUnitId = adUnitId;
         this.logCategory = logCategory;
         this.localExtras = localExtras;
         this.disableAutoRetries = disableAutoRetries;
         this.extraParameters = extraParameters;
      }

   @Override
   public void load() {
         // Extras are set before loadAd below so the load request carries them; with an empty map
         // the loop is skipped and loading starts directly. Each key must be a String, or the cast
         // on the next line throws ClassCastException.
         for (Map.Entry extra : (Set<Map.Entry>) this.localExtras.entrySet()) {
            String key = (String) extra.getKey();
            Object value = extra.getValue();
            if (this.appOpenAd != null) {
               this.appOpenAd.setLocalExtraParameter(key, value);
            }
         }

         if (this.appOpenAd != null) {
            this.appOpenAd.loadAd();
         }

      }

   /**
    * Only the placement string is passed on; the activity argument is not used here.
    */
   @Override
   public void onShowed(Activity activity, String placement) {
         if (this.appOpenAd != null) {
            this.appOpenAd.showAd(placement);
         }

      }

   @Override
   public void show(Activity activity) {
         if (this.appOpenAd != null) {
            this.appOpenAd.showAd();
         }

      }

   @Override
   public boolean isReady() {
         MaxAppOpenAd ad = this.appOpenAd;
         return ad != null ? ad.isReady() : false;
      }

   @Override
   public LoadableListener getLoadListener() {
         return this.loadListener;
      }

   @Override
   public void setLoadListener(LoadableListener loadableListener) {
         this.loadListener = loadableListener;
      }

   @Override
   public AdapterShowListener getShowListener() {
         return this.showListener;
      }

   @Override
   public void setShowListener(AdapterShowListener adapterShowListener) {
         this.showListener = adapterShowListener;
      }

   /**
    * Builds a label such as "bid id:  abc ad type: App Open" for adUnitId "abc", with two spaces
    * after the colon.
    */
   public String describe() {
         return "bid id:  " + this.adUnitId + " " + "ad type: App Open";
      }

   @Override
   public void destroy() {
         // Only when this flag is set are the listener and revenue listener cleared and the ad
         // destroyed; otherwise the ad object is just dropped by the assignments below.
         if (AdUtils.fullscreenDestroyFix) {
            MaxAppOpenAd ad = this.appOpenAd;
            if (ad != null) {
               ad.setListener(null);
            }

            ad = this.appOpenAd;
            if (ad != null) {
               ad.setRevenueListener(null);
            }

            ad = this.appOpenAd;
            if (ad != null) {
               ad.destroy();
            }
         }

         // These resets run whether or not the flag is set; loadListener is left in place.
         this.adData = null;
         this.showListener = null;
         this.appOpenAd = null;
      }
}
