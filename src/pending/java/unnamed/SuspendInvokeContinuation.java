package unnamed;

public final class SuspendInvokeContinuation extends ContinuationImpl {
    public final PlacementCoordinator delegate;
    public Object result;
    public int resumeFlags;

    public SuspendInvokeContinuation(PlacementCoordinator placementCoordinator, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.delegate = placementCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so isAdLoaded continues from its saved state
        // and does not restart.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.delegate.isAdLoaded(null, this);
    }
}
