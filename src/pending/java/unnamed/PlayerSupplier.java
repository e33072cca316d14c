/*
 * Guava Supplier whose kind code selects a factory. Kind 0 passes the stored argument as a Context
 * to ExoPlayer.Builder.b, and any other kind passes it as a SimpleBasePlayer.State to
 * SimpleBasePlayer.N.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.common.base.Supplier;

public final class PlayerSupplier implements Supplier {
    public final int kind;
    public final Object arg;

    public PlayerSupplier(Object state, int i) {
        this.kind = i;
        this.arg = state;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Object obj = this.arg;
        switch (i) {
            case 0:
                return ExoPlayer.Builder.b((Context) obj);
            default:
                return SimpleBasePlayer.N((SimpleBasePlayer.State) obj);
        }
    }
}
