/*
 * Holds the saved locals of a suspended PerformanceMeasurer.measure call and, on resume, re-enters
 * measure with itself as the continuation.
 */
package unnamed;

public final class ContinuationState extends ContinuationImpl {
    public PerformanceMeasurer source;
    public final PerformanceMeasurer stateMachine;
    public Object result;
    public long offset;
    public int state;
    public String tag;

    public ContinuationState(final PerformanceMeasurer stateMachine, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of the state marks this as a resumption, letting measure tell it
        // apart from a fresh call and continue from the saved step.
        this.state |= Integer.MIN_VALUE;
        return this.stateMachine.measure(null, null, this);
    }
}
