/*
 * A zero-argument Kotlin function whose invoke either completes a stored callback or builds a
 * ContentLoader from a stored controller, chosen by type.
 */
package unnamed;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyInvoker extends FunctionBase implements Function0 {
    public final int type;
    public final Object target;

    public LazyInvoker(Object target, int i) {
        super(0);
        this.type = i;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object target = this.target;
        // The target's runtime class must match type: 0 expects a ResultCallback and any other
        // value a ViewController, or the cast throws ClassCastException.
        switch (this.type) {
            case 0:
                ((Continuations.ResultCallback) target).complete();
                return Unit.INSTANCE;
            default:
                ViewController controller = (ViewController) target;
                // Each call builds a new loader and throws NullPointerException when the
                // controller's payload is null.
                return new ContentLoader(Objects.requireNonNull(controller.payload), (ContentFetcher) controller.fetcher.getValue());
        }
    }
}
