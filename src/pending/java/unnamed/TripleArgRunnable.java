/*
 * A Runnable that defers one of three static calls. The opcode chooses the call, and the three
 * stored objects are cast to that call's parameter types. The constructor takes first, then
 * opcode, then second and third, which differs from the field order.
 */
package unnamed;

import android.content.Context;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.ironsource.Ge;

public final class TripleArgRunnable implements Runnable {
    public final int opcode;
    public final Object first;
    public final Object second;
    public final Object third;

    public TripleArgRunnable(Object first, int opcode, Object second, Object third) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                Ge.e((Context) this.first, (com.ironsource.ze) this.second, (com.ironsource.xe) this.third);
                return;
            case 1:
                MaxFullscreenAdImpl.b.b((MaxFullscreenAdImpl.b) this.first, (com.applovin.impl.g3) this.second, (MaxAd) this.third);
                return;
            // Every opcode except 0 and 1 reaches this branch, and here all three objects must be
            // strings.
            default:
                com.mbridge.msdk.config.component.common.util.d.c((String) this.first, (String) this.second, (String) this.third);
                return;
        }
    }
}
