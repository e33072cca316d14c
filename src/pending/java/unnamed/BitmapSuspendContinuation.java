/*
 * Kotlin coroutine continuation that carries the state of a suspending bitmap call between
 * suspensions. When resumed, it stores the result and re-enters the owner's execute method with
 * itself.
 */
package unnamed;

import android.graphics.Bitmap;

import kotlin.coroutines.CoroutineContext;

public final class BitmapSuspendContinuation extends ContinuationImpl {

    public final SuspendBitmapFunction owner;
    public Object result;
    public int label;
    public CoroutineContext context;
    public Object state;
    public Bitmap bitmap;

    public BitmapSuspendContinuation(SuspendBitmapFunction owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this continuation as resumed before control
        // re-enters execute.
        this.label |= Integer.MIN_VALUE;
        return owner.execute(null, null, this);
    }
}
