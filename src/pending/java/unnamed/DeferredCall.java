package unnamed;

import com.drabenex.xmediator.core.api.entities.ShowError;
import com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter;
import com.drabenex.xmediator.core.utils.logging.AdTypeLogger;
import com.unity3d.ads.core.data.model.Listeners;
import com.unity3d.ads.core.domain.LegacyShowUseCase;

import com.drabenex.android.xmediator.unityproxy.dto.ShowErrorDtoKt;

import java.util.List;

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

    /**
     * Kind picks the forwarded call. Receiver and argument are cast to that kind's types, so a
     * mismatched pair throws ClassCastException.
     */
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AdTypeLogger.a((AdTypeLogger) this.receiver, (Function0) this.argument);
            case 1:
                return InterstitialAdapter.a((InterstitialAdapter) this.receiver, (Function0) this.argument);
            case 2:
                return LegacyShowUseCase.b((Listeners) this.receiver, (String) this.argument);
            case 3:
                RewardedAdapter2.RewardedListenerAdapter rewardedListenerAdapter = (RewardedAdapter2.RewardedListenerAdapter) this.receiver;
                ShowError showError = (ShowError) this.argument;
                // The error is converted to a DTO before reaching the listener. This branch always
                // returns Unit.
                rewardedListenerAdapter.listener.onFailedToShow(ShowErrorDtoKt.toDto(showError));
                return Unit.INSTANCE;
            case 4:
                return com.weldedor.android.xmediator.core.internal.b1.a((com.weldedor.android.xmediator.core.internal.b1) this.receiver, (List) this.argument);
            // Every kind outside 0 to 4 lands here, with the receiver cast to String.
            default:
                return com.ironsource.wb.c((String) this.receiver, (List) this.argument);
        }
    }
}
