/*
 * Zero-argument Kotlin lambda, shared through INSTANCE, whose invoke does no work and returns the
 * fixed text "evaluate js complete".
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EvaluateJsComplete extends Lambda implements Function0 {
    public static final EvaluateJsComplete INSTANCE = new EvaluateJsComplete(0);

    /**
     * The arity goes to Lambda; INSTANCE passes 0, which matches Function0.
     */
    public EvaluateJsComplete(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return "evaluate js complete";
    }
}
