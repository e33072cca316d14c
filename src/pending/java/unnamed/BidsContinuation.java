/*
 * Continuation for the adapter's suspended getBids call. On resume it stores the incoming value,
 * flags its state, and calls getBids again with itself, so the call continues from where it
 * stopped.
 */
package unnamed;

public final class BidsContinuation extends kb0 {
    public int suspendState;

    public Object result;
    public final PrebidBidderAdapter adapter;

    public BidsContinuation(PrebidBidderAdapter prebidBidderAdapter, ContinuationCallback continuationCallback) {
        super(continuationCallback);
        this.adapter = prebidBidderAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the state machine as resumed
        this.suspendState |= Integer.MIN_VALUE;
        return this.adapter.getBids(this);
    }
}
