/*
 * Continuation that re-enters the network's initialize call: it stores the resumed value, then
 * sets the sign bit of label so initialize can tell this resumption from a first call.
 */
package unnamed;

import com.drabenex.xmediator.mediation.applovin.XMediatorAppLovinMediationNetwork;

public final class SuspendCallback extends ContinuationImpl2 {

    public final XMediatorAppLovinMediationNetwork network;
    public int label;
    public Object result;

    public SuspendCallback(final XMediatorAppLovinMediationNetwork network, final Continuation2 $completion) {
        super($completion);
        this.network = network;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.network.initialize(null, null, null, this);
    }
}
