/*
 * One-argument function whose kind code picks one of five conversions of its input. Kind 0 wraps a
 * message string in a ZiplineException, kinds 1 to 3 pass the input to fixed helpers, and any
 * other kind goes to a Chartboost helper.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.datastore.core.CorruptionException;

import app.cash.zipline.ZiplineException;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class TransformDispatcher implements Function1 {
    public final int kind;

    public TransformDispatcher(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return new ZiplineException((String) value, 2);
            case 1:
                // Passes a fixed tag name together with the semantics receiver.
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.a_2.b("rewarded_countdown_timer_custom", (SemanticsPropertyReceiver) value);
            case 2:
                return com.weldedor.android.xmediator.core.internal.fh.c((CorruptionException) value);
            case 3:
                return com.chartboost.sdk.impl.le.a((JsonBuilder) value);
            default:
                return com.chartboost.sdk.impl.yb.c((com.chartboost.sdk.impl.vb) value);
        }
    }
}
