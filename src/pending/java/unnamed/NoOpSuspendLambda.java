/*
 * Suspend lambda that does nothing useful. Invoking it builds a fresh copy bound to the given
 * continuation and runs that copy's body, which passes the incoming value to ov2.b and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NoOpSuspendLambda extends ua3 implements Function2 {
    public NoOpSuspendLambda(int arity, ContinuationCallback continuationCallback) {
        super(arity, continuationCallback);
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback completion) {
        // The arity is always 2, whatever this instance was built with, and the first argument is
        // ignored.
        return new NoOpSuspendLambda(2, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Each call runs on a new instance, so no state carries over between invocations.
        return ((NoOpSuspendLambda) create((CoroutineScope) scope, (ContinuationCallback) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        zb0 coroutineSingletons = zb0.COROUTINE_SUSPENDED;
        ov2.b(obj);
        return Unit.INSTANCE;
    }
}
