/*
 * One coroutine body serving two jobs chosen by identifier. Identifier 0 calls handle on a
 * HandlerHost's handler, with the host as argument. Any other value calls closeAd on a ClosableAd.
 * Both bodies finish in one step and return Unit without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class DispatchCoroutine extends SuspendLambda implements Function2 {

    public DispatchCoroutine(Object instance, Continuation continuation, int identifier) {
        super(2, continuation);
        this.identifier = identifier;
        this.instance = instance;
    }

    @Override
    public final Object invoke(Object param, Object param2) {
        switch (this.identifier) {
            case 0:
                // Identifier 0 creates a fresh instance bound to the continuation and runs it. The
                // other branch builds that instance directly, which has the same effect.
                return ((DispatchCoroutine) this.create(param, (Continuation) param2)).invokeSuspend(Unit.INSTANCE);
            default:
                return new DispatchCoroutine((ClosableAd) this.instance, (Continuation) param2, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object param, Continuation continuation) {
        switch (this.identifier) {
            case 0:
                // param is ignored; only the stored instance, the identifier and the new
                // continuation carry over.
                return new DispatchCoroutine((HandlerHost) this.instance, continuation, 0);
            default:
                return new DispatchCoroutine((ClosableAd) this.instance, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object param) {

        switch (this.identifier) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The result check runs before any work, so the handler or close is skipped when
                // it throws.
                ResultChecks.throwOnFailure(param);
                HandlerHost host = (HandlerHost) this.instance;
                host.handler.handle(host);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(param);
                ((ClosableAd) this.instance).closeAd();
                return Unit.INSTANCE;
            }
        }
    }

    public final int identifier;
    public final Object instance;
}
