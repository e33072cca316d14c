/*
 * Runnable that, when run, passes its stored target and argument to one of five calls chosen by
 * kind. The casts in each case fix which types that kind accepts.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.unity3d.ironsourceads.rewarded.RewardedAd;

import io.bidmachine.AdRequest;
import io.bidmachine.protobuf.RequestExtension;

public final class RunnableDispatcher2 implements Runnable {

    public final Object target;
    public final Object argument;
    public final int kind;

    public RunnableDispatcher2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // The target and argument must match the types their kind casts to, or run throws
        // ClassCastException.
        switch (this.kind) {
            case 0 -> AdRequest.b((io.bidmachine.j) this.target, (RequestExtension.Builder) this.argument);
            case 1 -> {
                AudioDecoderOwner owner = (AudioDecoderOwner) this.target;
                // empty block only synchronizes on the shared stats before they are handed on
                synchronized ((DecoderStats) this.argument) {}
                // Takes the owner's listener and passes the stats on through that listener's
                // enclosing instance.
                io.bidmachine.media3.exoplayer.d.a_2 temp = owner.listener;
                DecoderStats param = (DecoderStats) this.argument;
                int i = StaticInitHelper.value;
                temp.this$0.s.n(param);
            }
            // Hands the event dispatcher and the DRM listener together to a static call.
            case 2 ->
                    DrmSessionEventListener.EventDispatcher.c((DrmSessionEventListener.EventDispatcher) this.target, (DrmSessionEventListener) this.argument);
            case 3 -> com.ironsource.ee.b((RewardedAd) this.target, (com.ironsource.ee) this.argument);
            default -> com.inmobi.media.pf0.a((com.inmobi.media.pf0) this.target, (com.inmobi.media.k6) this.argument);
        }
    }
}
