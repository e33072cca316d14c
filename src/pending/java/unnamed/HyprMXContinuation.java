/*
 * Resumption object for FlowCollector2.handle. It holds two HyprMXController slots, a label and
 * the value delivered on resume, and re-enters handle with itself.
 */
package unnamed;

import com.hyprmx.android.sdk.core.HyprMXController;

public final class HyprMXContinuation extends ContinuationImpl {
    public HyprMXController firstController;
    public int label;
    public Object result;
    public HyprMXController secondController;
    public final FlowCollector2 owner;

    public HyprMXContinuation(FlowCollector2 flowCollector2, ContinuationImpl continuation) {
        super(continuation);
        this.owner = flowCollector2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the other bits, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, null, this);
    }
}
