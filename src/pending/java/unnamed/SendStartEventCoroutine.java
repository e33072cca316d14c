/*
 * Coroutine body that looks up a service by key and, when it is a Startable, posts a StartRunnable
 * that calls start(argument) on it. create copies the registry, key and argument into a fresh
 * instance bound to the given scope. invoke runs that copy's invokeSuspend directly. The body
 * never suspends and returns Unit on every path.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SendStartEventCoroutine extends ContinuationLambda implements Function2 {
    public Object scope;
    public final ServiceRegistry registry;
    public final String key;
    public final String argument;

    public SendStartEventCoroutine(ServiceRegistry registry, String identifier, ContinuationCallback completion, String argument) {
        super(2, completion);
        this.registry = registry;
        this.key = identifier;
        this.argument = argument;
    }

    @Override
    public final ContinuationCallback create(Object coroutineScope, ContinuationCallback completion) {
        SendStartEventCoroutine scopedCoroutine = new SendStartEventCoroutine(registry, key, completion, argument);
        // Only the copy gets the scope; an instance built by the constructor alone keeps a null
        // scope.
        scopedCoroutine.scope = coroutineScope;
        return scopedCoroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuationCallback) {
        SendStartEventCoroutine created = (SendStartEventCoroutine) create((CoroutineScope) coroutineScope, (ContinuationCallback) continuationCallback);
        return created.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineMarker suspendState = CoroutineMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        ServiceRegistry reg = registry;
        String key = this.key;
        Object service = reg.find(key);
        // A missing service and one of the wrong type are both reported through the registry with
        // the action name "start", instead of throwing.
        if (service == null) {
            ServiceRegistry.reportMissing(reg, "start", key);
        } else {
            ConstantHolder constantHolder = DensityUtils.constants;
            Startable startableService;
            try {
                // Class.cast throws ClassCastException on a mismatch. Catching it turns the
                // wrong-type case into the null check below.
                startableService = Startable.class.cast(service);
            } catch (Throwable ignored) {
                startableService = null;
            }
            if (startableService == null) {
                ServiceRegistry.reportWrongType(reg, "start", key, Startable.class.getSimpleName());
            } else {
                StartRunnable startRunnable = new StartRunnable(startableService, scope, argument);
                ChoreographerHolder.post(startRunnable);
            }
        }
        return Unit.INSTANCE;
    }
}
