/*
 * Continuation object for SuspendCallable.call. When resumed, it stores the incoming result, marks
 * its label and re-enters call with itself, then wraps a finished value in ResultValue.
 */
package unnamed;

public final class SuspendContinuation7 extends ContinuationImpl {
    public final SuspendCallable this$0;
    public int label;
    public Object result;

    public SuspendContinuation7(SuspendCallable suspendCallable, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = suspendCallable;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering call with this same continuation.
        this.label |= Integer.MIN_VALUE;
        Object value = this.this$0.call(null, this);
        // A suspended call is passed back unchanged, so only completed values are wrapped.
        if (value == CoroutineState.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ResultValue<>(value);
    }
}
