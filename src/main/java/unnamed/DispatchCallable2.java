/*
 * Defers one call behind a no-argument Kotlin function: the constructor only stores a case
 * selector, a receiver and an argument, and nothing is cast or run until invoke, which returns
 * Unit.
 */
package unnamed;

import com.drabenex.android.xmediator.unityproxy.dto.ShowErrorDtoKt;
import com.drabenex.xmediator.core.api.entities.ShowError;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each caseId selects one call taking receiver and argument, each cast to the type that case
 * needs.
 */
public final class DispatchCallable2 implements Function0 {
    public final int caseId;
    public final Object receiver;
    public final Object argument;

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                ((BannerAdContainer.BannerListenerAdapter) this.receiver).unityListener.onFailedToShow(ShowErrorDtoKt.toDto((ShowError) this.argument));
                return Unit.INSTANCE;
            default:
                // Any caseId other than 0 fails here, at invoke time rather than at construction.
                throw new NoWhenBranchMatchedException();
        }
    }

    public DispatchCallable2(int caseId, Object receiver, Object argument) {
        this.caseId = caseId;
        this.receiver = receiver;
        this.argument = argument;
    }
}
