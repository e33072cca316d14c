/*
 * Continuation object for a suspending call into SuspendingOperation.execute. Each resume stores
 * the incoming result, sets the sign bit of resumeState, re-enters execute with this object, and
 * wraps any non-suspended value in Result.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationImpl {
    public final SuspendingOperation delegate;
    public Object result;
    public int resumeState;

    public ResumableContinuation(SuspendingOperation operation, ContinuationImpl continuation) {
        super(continuation);
        this.delegate = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        Object obj2 = this.delegate.execute(this);
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
