/*
 * A Supplier whose kind picks what get returns: kind 0 passes target as a Context to
 * ExoPlayer.Builder.u, and any other kind passes it as a SimpleBasePlayer.State to
 * SimpleBasePlayer.l0.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.common.base.Supplier;

public final class PlayerSupplier2 implements Supplier {

    public final int kind;

    public final Object target;

    public PlayerSupplier2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ExoPlayer.Builder.u((Context) this.target);
            default:
                return SimpleBasePlayer.l0((SimpleBasePlayer.State) this.target);
        }
    }
}
