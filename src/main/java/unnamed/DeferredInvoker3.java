/*
 * Runs one of three deferred actions, chosen by the type code, using the two objects stored at
 * construction. Code 0 hands a load result to the listener's Unity listener as a LoadResultDto
 * plus its extras and returns Unit. Code 3 returns the expiration description for a placement.
 * Code 7 logs the MaxAd waterfall through the native adapter. Any other code throws
 * NoWhenBranchMatchedException.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.drabenex.android.xmediator.unityproxy.dto.LoadResultDto;
import com.drabenex.xmediator.core.api.entities.LoadResult;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo;
import com.weldedor.android.xmediator.core.internal.AdPlacement;
import com.weldedor.android.xmediator.core.internal.ExpirationTrackerKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredInvoker3 implements Function0 {
    public final int type;
    public final Object first;
    public final Object second;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The objects are cast only here, so a type code paired with the wrong objects fails with
        // ClassCastException when invoked, not when constructed.
        switch (this.type) {
            case 0:
                RewardedAdapter.RewardedListenerAdapter listenerAdapter = (RewardedAdapter.RewardedListenerAdapter) this.first;
                LoadResult loadResult = (LoadResult) this.second;
                listenerAdapter.getUnityListener().onLoaded(LoadResultDto.Companion.from(loadResult), loadResult.getExtras());
                return Unit.INSTANCE;
            case 3:
                return ExpirationTrackerKt.describeTrackExpired((AdPlacement) this.first,
                        (AdapterExpirationInfo) this.second);
            case 7:
                return ((AppLovinNativeAdapter) this.first).logMessage("Loaded: " + ((MaxAd) this.second).getWaterfall());
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public DeferredInvoker3(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
