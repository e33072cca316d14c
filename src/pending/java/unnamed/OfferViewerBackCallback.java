/*
 * A one-argument function bound to an offer viewer activity. It ignores its argument, calls b() on
 * the n field of the activity's o controller, and returns Unit.
 */
package unnamed;

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController;
import com.hyprmx.android.sdk.activity.HyprMXOfferViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OfferViewerBackCallback extends FunctionBase implements Function1 {

    public final HyprMXOfferViewerActivity activity;

    public OfferViewerBackCallback(HyprMXOfferViewerActivity hyprMXOfferViewerActivity) {
        super(1);
        this.activity = hyprMXOfferViewerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        HyprMXBaseViewController hyprMXBaseViewController = this.activity.o;
        // When o is null nothing is called, and Unit is still returned.
        if (hyprMXBaseViewController != null) {
            hyprMXBaseViewController.n.b();
        }
        return Unit.INSTANCE;
    }
}
