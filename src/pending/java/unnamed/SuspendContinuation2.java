/*
 * Resumes ImageCapturer.capture: it stores the result, sets the top bit of recoveryFlags while
 * keeping the other bits, then calls capture again with zeroed arguments and itself.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationImpl2 {
    public final ImageCapturer delegate;
    public int recoveryFlags;
    public Object lastResult;

    public SuspendContinuation2(ImageCapturer delegate, ContinuationImpl2 continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        this.recoveryFlags |= Integer.MIN_VALUE;
        return this.delegate.capture(0, 0, null, null, this);
    }
}
