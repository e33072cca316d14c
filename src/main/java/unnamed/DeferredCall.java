/*
 * Packs a deferred no-argument call as a Function0, where an integer kind chooses what is done
 * with a stored receiver and argument. Kind 0 passes the ad-type logger and the stored lambda to
 * the logger companion's debug helper and returns its result. Kind 3 converts a show error to a
 * DTO, hands it to the rewarded adapter's listener through onFailedToShow, and returns Unit. Any
 * other kind throws NoWhenBranchMatchedException.
 */
package unnamed;

import com.drabenex.xmediator.core.api.entities.ShowError;
import com.drabenex.xmediator.core.utils.logging.AdTypeLogger;

import com.drabenex.android.xmediator.unityproxy.dto.ShowErrorDtoKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredCall implements Function0 {

    public final int kind;

    public final Object receiver;

    public final Object argument;

    public DeferredCall(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AdTypeLogger.Companion.debugMessage((AdTypeLogger) this.receiver, (Function0) this.argument);
            // Both casts assume the constructor got a rewarded listener adapter as receiver and a
            // ShowError as argument; any other pairing fails with a ClassCastException here.
            case 3:
                RewardedAdapter.RewardedListenerAdapter rewardedListenerAdapter = (RewardedAdapter.RewardedListenerAdapter) this.receiver;
                ShowError showError = (ShowError) this.argument;
                rewardedListenerAdapter.getUnityListener().onFailedToShow(ShowErrorDtoKt.toDto(showError));
                return Unit.INSTANCE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
