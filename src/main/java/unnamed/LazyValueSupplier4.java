package unnamed;

import com.drabenex.xmediator.core.api.entities.AppEvent;

import kotlin.jvm.functions.Function0;

/**
 * Function0 whose result depends on kind. Each case casts the target to a different type, so kind
 * and target must be paired correctly at construction.
 */
public final class LazyValueSupplier4
implements Function0 {
    public final int kind;
    public final Object target;

    public LazyValueSupplier4(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 14, 13 and 2 build log text; any other kind is no branch.
        switch (this.kind) {
            default:
                throw new kotlin.NoWhenBranchMatchedException();
            case 14: {
                // Kinds 14 and 13 only build log text, from the target string itself or from the
                // adapter's description.
                return ((String)this.target).concat(" - AppLovinFullscreenActivity resumed, trying to inject");
            }
            case 13: {
                return ((AppLovinInterstitialAdapter)this.target).describe().concat(" onAdClicked");
            }
            case 2: {
                AppEvent appEvent = (AppEvent)this.target;
                // A null event name appears as the text "null" in the message rather than
                // throwing.
                return "Skipping app event tracking because no context is available for event: " + appEvent.getName();
            }
        }
    }
}
