/*
 * A Guava supplier that makes a value from the stored target on each get. Kind 0 passes a
 * MediaSource.Factory to ExoPlayer.Builder.p, and any other kind passes a SimpleBasePlayer.State
 * to SimpleBasePlayer.J. Nothing is cached, so each get repeats the call.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Supplier;

public final class PlayerSupplier3 implements Supplier {
    public final int kind;
    public final Object target;

    public PlayerSupplier3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object target = this.target;
        Object result;
        switch (kind) {
            case 0:
                result = ExoPlayer.Builder.p((MediaSource.Factory) target);
                break;
            default:
                result = SimpleBasePlayer.J((SimpleBasePlayer.State) target);
        }

        return result;
    }
}
