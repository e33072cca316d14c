/*
 * Coroutine body that writes one log line under the "BidMachine" tag, reporting
 * RuntimeVersions.kotlinVersion. invoke creates a fresh instance through create and runs it with
 * Unit, and the body returns Unit after that single log call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RuntimeVersionLogger extends SuspendLambda implements Function2 {
    @Override
    public final ContinuationCallback create(Object value, ContinuationCallback completion) {
        // Arity 2 matches the two-argument Function2 invoke; the value argument is not used.
        return new RuntimeVersionLogger(2, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((RuntimeVersionLogger) create((CoroutineScope)scope, (ContinuationCallback)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.b(result);
        Logger.log("BidMachine", "Kotlin runtime version is " + RuntimeVersions.kotlinVersion);
        return Unit.INSTANCE;
    }

   public RuntimeVersionLogger(int arity, ContinuationCallback completion) {
      super(arity, completion);
   }
}
