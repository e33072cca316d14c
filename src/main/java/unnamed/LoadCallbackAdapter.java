package unnamed;

import com.applovin.mediation.MaxAd;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener;
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Passes a MAX load's outcome to the load listener of the adapter it is bound to (the rewarded,
 * interstitial or app open adapter that started the load).
 */
public final class LoadCallbackAdapter implements MaxLoadCallback {
   public final Object target;

   public LoadCallbackAdapter(Object target) {
      this.target = target;
   }

  @Override
  public void onLoaded(MaxAd ad) {
    LoadableListener loadableListener =
            ((Loadable) target).getLoadListener();
    // With no listener registered, the load result is silently dropped.
    if (loadableListener == null) {
      return;
    }

    // The ecpm is reported under the key reported_ecpm, next to the creative id and network name.
    loadableListener.onLoaded(new AdapterLoadInfo(
            ad.getCreativeId(),
            ad.getNetworkName(),
            MapsKt.mapOf(TuplesKt.to("reported_ecpm", AdUtils.reportedEcpm(ad)))));
  }

  @Override
  public void onFailed(AdapterLoadError.RequestFailed adapterLoadError){
    LoadableListener loadableListener = ((Loadable) target).getLoadListener();
    if (loadableListener == null) {
      return;
    }

    loadableListener.onFailedToLoad(adapterLoadError);
  }
}
