/*
 * Kotlin two-argument function taking a RetryContext and a RetryAttempt; it only checks that both
 * are non-null, via getClass(), and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionPairHandler implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        RetryContext context = (RetryContext) obj;
        RetryAttempt attempt = (RetryAttempt) obj2;
        context.getClass();
        attempt.getClass();
        return Unit.INSTANCE;
    }
}
