package unnamed;

import com.drabenex.android.xmediator.unityproxy.dto.LoadResultDto;
import com.drabenex.android.xmediator.unityproxy.listeners.UnityLoadListener;
import com.drabenex.xmediator.core.api.entities.LoadResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotifyLoadedAction implements Function0 {
  public final BannerAdContainer container;
  public final BannerAdContainer.BannerListenerAdapter listenerAdapter;
  public final LoadResult loadResult;
  public NotifyLoadedAction(BannerAdContainer bannerAdContainer, BannerAdContainer.BannerListenerAdapter listenerAdapter, LoadResult loadResult) {
        this.container = bannerAdContainer;
        this.listenerAdapter = listenerAdapter;
        this.loadResult = loadResult;
  }

  @Override
  public final Object invoke() {
        BannerAdContainer bannerAdContainer = this.container;
        // Unless the game hid the container, showing it at its stored position is queued in the
        // background. The listener is notified either way, possibly before that command runs.
        if (!bannerAdContainer.getHidden()) {
          int position = bannerAdContainer.getPosition();
          bannerAdContainer.runInBackground(new BannerShowAtPositionCommand(bannerAdContainer, position));
        }
        UnityLoadListener listener = listenerAdapter.unityListener;
        LoadResult result = loadResult;
        // Throws NullPointerException if the adapter has no Unity listener.
        listener.onLoaded(LoadResultDto.Companion.from(result), result.getExtras());
        return Unit.INSTANCE;
    }
}
