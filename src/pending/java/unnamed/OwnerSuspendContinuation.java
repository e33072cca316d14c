/*
 * Resumes a suspending call on owner: invokeSuspend records the resumed value, marks label, and
 * calls owner.call again with this continuation as the last argument.
 */
package unnamed;

public final class OwnerSuspendContinuation extends ContinuationImpl {

    public final SuspendOwner owner;

    public int label;

    public Object result;

    public OwnerSuspendContinuation(SuspendOwner owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.call(null, null, this);
        // The suspended marker is passed back unchanged so the caller suspends again; any other
        // outcome is wrapped in Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
