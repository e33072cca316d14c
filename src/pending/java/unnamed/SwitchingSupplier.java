/*
 * Holds a variant and two objects and calls one of two static helpers on get. Variant 0 passes
 * first as an AbstractNetwork, together with second, to AbstractNetwork.b. Any other variant
 * passes first as a SimpleBasePlayer.State and second as PlaybackParameters to
 * SimpleBasePlayer.a0. The casts happen inside get, so mismatched objects fail only then, with a
 * ClassCastException.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;

public final class SwitchingSupplier implements Supplier {
    public final int variant;
    public final Object first;
    public final Object second;

    public SwitchingSupplier(int i, Object first, Object second) {
        this.variant = i;
        this.first = first;
        this.second = second;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        int i = this.variant;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                return AbstractNetwork.b((AbstractNetwork) obj2, obj);
            default:
                return SimpleBasePlayer.a0((SimpleBasePlayer.State) obj2, (PlaybackParameters) obj);
        }
    }
}
