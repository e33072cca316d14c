/*
 * Continuation state for owner.execute: resuming saves the result, sets the sign bit of state, and
 * re-enters execute with this object.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SuspendContinuation5 extends ContinuationImpl {
    public Object result;
    public int state;
    public PlacementCallbacks delegate;
    public CoroutineContext context;
    public final PlacementCallbacks owner;

    public SuspendContinuation5(PlacementCallbacks holder, ContinuationImpl onEnd) {
        super(onEnd);
        this.owner = holder;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The low bits are kept, so state 2 becomes 0x80000002.
        this.state |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
