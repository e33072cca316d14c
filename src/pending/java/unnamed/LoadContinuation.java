/*
 * Continuation state for a suspending call on repository; resuming stores the result and re-enters
 * the call with this object.
 */
package unnamed;

public final class LoadContinuation extends ContinuationImpl {
    public final SuspendCallable repository;
    public Object result;
    public int label;

    public LoadContinuation(SuspendCallable repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        int label = this.label;
        // Sets the sign bit while keeping the low bits, so label 1 becomes 0x80000001.
        this.label = label | Integer.MIN_VALUE;
        Object result = this.repository.call(null, null, this);
        // The suspension marker passes through unchanged; any other value is wrapped in Result2.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result2(result);
    }
}
