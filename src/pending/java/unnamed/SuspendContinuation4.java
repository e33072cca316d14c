/*
 * Resumption frame for FlowSource.collect: it saves the value it is resumed with, marks label and
 * calls collect again.
 */
package unnamed;

public final class SuspendContinuation4 extends ContinuationFrame {
    public int label;
    public Object result;
    public final FlowSource whenStopAttempted;

    public SuspendContinuation4(final FlowSource flowSource, final ContinuationFrame continuation) {
        super(continuation);
        this.whenStopAttempted = flowSource;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Passes a null collector and this frame, which carries result and the marked label into
        // the re-entered call.
        return this.whenStopAttempted.collect(null, this);
    }
}
