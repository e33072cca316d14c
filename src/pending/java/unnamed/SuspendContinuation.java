/*
 * Continuation for a suspending SuspendCallable.call. On resume it stores the result, sets the
 * sign bit of label and calls call again with itself. The suspended marker is returned unchanged,
 * and any other value is wrapped in Result2.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SuspendCallable callable;

    public SuspendContinuation(SuspendCallable suspendCallable, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.callable = suspendCallable;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object call = this.callable.call(null, null, this);
        return call == CoroutineSingletons.COROUTINE_SUSPENDED ? call : new Result2<>(call);
    }
}
