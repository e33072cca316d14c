/*
 * Resumable frame for a suspending call on a HyprMXController. When resumed, it stores the result,
 * flags its label, and re-enters controller.i with itself.
 */
package unnamed;

import com.hyprmx.android.sdk.core.HyprMXController;

public final class ControllerContinuation2 extends ContinuationImpl {
    public int label;

    public final HyprMXController controller;

    /**
     * The controller and result fields are public so that controller.i can read and write them on
     * this frame.
     */
    public HyprMXController currentController;
    public Object result;

    public ControllerContinuation2(HyprMXController hyprMXController, ContinuationImpl continuation)
    {
        super(continuation);
        this.controller = hyprMXController;
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend) {
        this.result = invokeSuspend;
        // Sets the top bit of label while keeping its lower bits; controller.i reads label from
        // this frame.
        this.label |= Integer.MIN_VALUE;

        return controller.i(this);
    }
}
