package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback chosen by kind. Target is cast to the type that branch expects, so a kind
 * paired with the wrong target type fails with ClassCastException.
 */
public final class DispatchingThunk implements Function0 {
    public final int kind;

    public final Object target;

    public DispatchingThunk(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        Object t = target;
        switch (i) {
            case 1:
                ((BannerAdContainer.BannerListenerAdapter) t).unityListener.onClicked();
                // The listener call yields nothing, so Unit is returned to meet the Function0
                // contract.
                return Unit.INSTANCE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
