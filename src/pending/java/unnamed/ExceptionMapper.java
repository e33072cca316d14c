/*
 * Captures an exception and a kind, so that a later call with no arguments hands the exception to
 * one of three static helpers.
 */
package unnamed;

import com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter;

import kotlin.jvm.functions.Function0;

public final class ExceptionMapper implements Function0 {
    public final int kind;
    public final Exception error;

    public ExceptionMapper(Exception error, int kind) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Exception error = this.error;
        // Only 0 and 1 have their own cases, so values such as 2 or -1 both reach the final
        // helper.
        switch (kind) {
            case 0:
                return InterstitialAdapter.a(error);
            case 1:
                return com.weldedor.android.xmediator.core.internal.dj.a(error);
            default:
                return com.weldedor.android.xmediator.core.internal.v90.b(error);
        }
    }
}
