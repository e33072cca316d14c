package unnamed;

import com.applovin.mediation.MaxAd;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * target is a RewardedAdapterImpl for the load callbacks and a ChannelSource for collect. The
 * wrong type fails the cast.
 */
public final class LoadCallbackAdapter implements MaxLoadCallback, FlowCollectable {
   public final Object target;

   public LoadCallbackAdapter(Object target) {
      this.target = target;
   }

  @Override
  public void onLoaded(MaxAd ad) {
    LoadableListener loadableListener =
            ((RewardedAdapterImpl) target).getLoadListener();
    // With no listener registered, the load result is silently dropped.
    if (loadableListener == null) {
      return;
    }

    // The ecpm is reported under the key reported_ecpm, next to the creative id and network name.
    loadableListener.onLoaded(new AdapterLoadInfo(
            ad.getCreativeId(),
            ad.getNetworkName(),
            MapsKt.mapOf(TuplesKt.to("reported_ecpm", JsonUtils3.ecpmOf(ad)))));
  }

  @Override
  public void onFailed(AdapterLoadError.RequestFailed adapterLoadError){
    LoadableListener loadableListener = ((RewardedAdapterImpl) target).getLoadListener();
    if (loadableListener == null) {
      return;
    }

    loadableListener.onFailedToLoad(adapterLoadError);
  }


   @Override
   @Nullable
   public Object collect(@NotNull SuspendBlock collector, @NotNull LaunchInCollector continuation) {
      Object outcome = ConfigJsonSerializer.emitAll(collector, ((ChannelSource)this.target).channel(), true, continuation);
      // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends. Any completed
      // result becomes Unit.
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         return Unit.INSTANCE;
      }

   }
}
