/*
 * The continuation for the suspending load on SdkLoaderHost: on resumption it records the result
 * and calls load again with itself, so the state machine continues from label.
 */
package unnamed;

public final class ResumeContinuation
extends ContinuationImpl {
    public int label;
    public Object result;
    public SdkLoaderHost state;
    public final SdkLoaderHost stateMachine;

    public ResumeContinuation(SdkLoaderHost sdkLoaderHost, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.stateMachine = sdkLoaderHost;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of label while leaving its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.load(this);
    }
}
