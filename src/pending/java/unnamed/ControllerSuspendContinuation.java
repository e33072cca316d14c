/*
 * Continuation that, whenever it is resumed, stores the resume value in result and calls
 * owner.execute again with a null first argument and itself.
 */
package unnamed;

import com.hyprmx.android.sdk.core.HyprMXController;

public final class ControllerSuspendContinuation extends ContinuationImpl2 {
    public final ControllerInteractor owner;
    public HyprMXController controller;
    public Object argument;
    public int label;

    public Object result;

    public ControllerSuspendContinuation(ControllerInteractor owner, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit keeps the low bits, so a label of 2 becomes 0x80000002 before
        // execute reads it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
