/*
 * Continuation that stores the resumed value, sets the sign bit of state and re-enters the
 * delegate. A COROUTINE_SUSPENDED outcome is returned unchanged, and any other outcome is wrapped
 * in Result2.
 */
package unnamed;

public final class SuspendingContinuation2
extends ContinuationImpl {
    public final ResultProducer delegate;
    public int state;
    public Object result;

    public SuspendingContinuation2(ResultProducer producer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.delegate = producer;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        Object outcome = this.delegate.a(this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new Result2(outcome);
    }
}
