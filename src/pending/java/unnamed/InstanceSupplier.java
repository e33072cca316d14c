/*
 * Guava Supplier that builds its value from the stored source, with kind deciding how the source
 * is interpreted.
 */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.base.Supplier;

public final class InstanceSupplier implements Supplier {
    public final int kind;
    public final Object source;

    /**
     * source must be a Context when kind is 0 and a SimpleBasePlayer.State otherwise, or get
     * throws ClassCastException.
     */
    public InstanceSupplier(Object object, int kind) {
        this.kind = kind;
        this.source = object;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0: {
                return ExoPlayer.Builder.m((Context) source);
            }
            default: {
                return SimpleBasePlayer.l((SimpleBasePlayer.State) source);
            }
        }
    }
}
