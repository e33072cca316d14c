/*
 * Coroutine body that looks up an object by id in an ObjectStore and, if it is a
 * ScheduledTaskHost, hands ChoreographerHolder.execute a ScheduledEventRunnable holding it, the
 * captured delay and the scope. A missing id or an object of another type is reported through the
 * store under the action name "schedule", and nothing is scheduled.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScheduleEventCoroutine extends SuspendLambda implements Function2 {
    public final ObjectStore $event;
    public final String $id;
    /**
     * Set by create to the scope passed in, and read back in invokeSuspend.
     */
    public Object scope;
    public final long $triggerDelayMillis;

    public ScheduleEventCoroutine(ObjectStore store, String str, ContinuationCallback continuationCallback,
                           long j) {
        super(2, continuationCallback);
        this.$event = store;
        this.$id = str;
        this.$triggerDelayMillis = j;
    }

    @Override
    public final ContinuationCallback create(Object obj,
                                             ContinuationCallback continuationCallback) {
        ScheduleEventCoroutine scheduleEventCoroutine =
                new ScheduleEventCoroutine(this.$event, this.$id, continuationCallback,
                        this.$triggerDelayMillis);
        // Unlike the constructor, create also keeps the scope, so a run started through invoke,
        // which goes through create, sees a non-null scope.
        scheduleEventCoroutine.scope = obj;
        return scheduleEventCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScheduleEventCoroutine) create((CoroutineScope) obj, (ContinuationCallback) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.b(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ObjectStore store = this.$event;
        String str = this.$id;
        Object s = store.find(str);
        if (s == null) {
            ObjectStore.reportMissing(store, "schedule", str);
            return Unit.INSTANCE;
        }
        ConstantHolder constantHolder = DensityUtils.constants;
        Object delayedEvent = null;
        // Class.cast throws on a wrong type; the exception is swallowed, delayedEvent stays null,
        // and the check below reports it.
        try {
            delayedEvent = ScheduledTaskHost.class.cast(s);
        } catch (Throwable th) {
        }
        if (delayedEvent == null) {
            ObjectStore.reportWrongType(store, "schedule", str, ScheduledTaskHost.class.getSimpleName());
            return Unit.INSTANCE;
        }
        // The delay is not applied here; it is passed on to the host's schedule call when the
        // runnable runs.
        ChoreographerHolder.execute(new ScheduledEventRunnable(delayedEvent,
                coroutineScope, this.$triggerDelayMillis));
        return Unit.INSTANCE;
    }
}
