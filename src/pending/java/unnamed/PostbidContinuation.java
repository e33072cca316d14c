/*
 * A coroutine continuation frame for XMediatorMaxPostbidMediationNetwork.b: on resume it stores
 * the result and calls b again with itself, passing null for the other three arguments.
 */
package unnamed;

import com.drabenex.xmediator.mediation.applovin.XMediatorMaxPostbidMediationNetwork;

public final class PostbidContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public final XMediatorMaxPostbidMediationNetwork network;

    public PostbidContinuation(final XMediatorMaxPostbidMediationNetwork network, final ContinuationCallback completion) {
        super(completion);
        this.network = network;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks this frame as resumed, following the Kotlin continuation
        // convention, so b carries on from its saved state.
        this.state |= Integer.MIN_VALUE;
        return XMediatorMaxPostbidMediationNetwork.b(this.network, null, null, null, this);
    }
}
