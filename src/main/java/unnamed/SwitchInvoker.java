package unnamed;

import com.applovin.mediation.MaxAd;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument function that picks its call by kind. The target's type must match the kind, or
 * invoke throws ClassCastException.
 */
public final class SwitchInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 9:
                // Case 9 returns log text.
                return "Load: " + ((MaxAd) target).getWaterfall();
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
