/*
 * Holds resume state for a suspending call on owner. It keeps the resumed result and re-enters
 * owner.call with itself, carrying label and state between calls.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapContinuation extends ContinuationBase {
    public Bitmap bitmap;
    public Object result;
    public final SuspendCallable owner;
    public int label;
    public Object state;

    public BitmapContinuation(SuspendCallable suspendCallable, ContinuationBase continuation) {
        super(continuation);
        owner = suspendCallable;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // flag the call as a resumption
        label |= Integer.MIN_VALUE;
        // Re-enters the owner with this continuation; whatever call returns becomes the result of
        // resuming.
        return owner.call(null, null, this);
    }
}
