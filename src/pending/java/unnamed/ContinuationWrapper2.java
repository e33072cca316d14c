/*
 * Resumes a suspended owner.call. It stores the resume value, sets the top bit of flags, and calls
 * owner.call again with itself as the continuation. The suspended marker is passed through
 * unchanged, and any other result is wrapped in a Result2.
 */
package unnamed;

public final class ContinuationWrapper2 extends ContinuationImpl {
    public int flags;
    public Object result;
    public final SuspendCallable owner;

    public ContinuationWrapper2(SuspendCallable owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        Object lambda = this.owner.call(null, null, this);
        if (lambda == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return lambda;
        }
        return new Result2<>(lambda);
    }
}
