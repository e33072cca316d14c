/*
 * Deferred action holding a kind code and two arguments; invoke picks a branch by kind and casts
 * both arguments to the types that branch needs.
 */
package unnamed;

import com.drabenex.android.xmediator.unityproxy.dto.LoadResultDto;
import com.drabenex.xmediator.core.api.entities.LoadResult;
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.weldedor.android.xmediator.core.internal.UninitializedCappingChecker;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PairDispatcher implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairDispatcher(int id, Object obj, Object obj2) {
        this.kind = id;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        // Kind 0 expects first to be a listener adapter and second a load result; kind 2 expects
        // an ad type and a string; any other kind throws NoWhenBranchMatchedException.
        switch (i) {
            case 0:
                InterstitialBridge.ListenerAdapter bridgeListener = (InterstitialBridge.ListenerAdapter) obj2;
                LoadResult loadResult = (LoadResult) obj;
                // The listener gets the result as a DTO plus its extras, and this branch yields
                // Unit.
                bridgeListener.getListener().onLoaded(LoadResultDto.Companion.from(loadResult), loadResult.getExtras());
                return Unit.INSTANCE;
            case 2:
                return UninitializedCappingChecker.notInitializedMessage((AdType) obj2, (String) obj);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
