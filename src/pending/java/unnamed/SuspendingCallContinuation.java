/*
 * Continuation that, on resume, stores the resume value and calls delegate.call again with two
 * null arguments and itself.
 */
package unnamed;

public final class SuspendingCallContinuation extends ContinuationImpl2 {
    public final SuspendCallable delegate;
    public int label;
    public Object result;

    public SuspendingCallContinuation(SuspendCallable suspendCallable, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.delegate = suspendCallable;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object c = this.delegate.call(null, null, this);
        // The COROUTINE_SUSPENDED marker is returned unwrapped so the caller sees a suspension;
        // any other value is wrapped in ResultWrapper.
        return c == CoroutineSingletons.COROUTINE_SUSPENDED ? c : new ResultWrapper<>(c);
    }
}
