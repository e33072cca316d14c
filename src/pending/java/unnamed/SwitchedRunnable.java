/*
 * Runs one of three deferred two-argument calls, chosen by switching_field, passing first and
 * second cast to the types the chosen static helper expects.
 */
package unnamed;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.ironsource.Ha;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class SwitchedRunnable implements Runnable {
    public final Object second;
    public final Object first;
    /**
     * Fixed at construction; indices 0 and 1 have their own cases, and any other value runs the
     * last branch.
     */
    public final int switching_field;

    public SwitchedRunnable(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                // Here first is the ad info and second the Ha receiver, passed in that order.
                Ha.j((LevelPlayAdInfo) this.first, (Ha) this.second);
                return;
            case 1:
                VideoRendererEventListener.EventDispatcher.e((VideoRendererEventListener.EventDispatcher) this.first,
                        (DecoderCounters) this.second);
                return;
            default:
                com.applovin.impl.k6.e((com.applovin.impl.k6) this.first, (MaxErrorImpl) this.second);
                return;
        }
    }
}
