/*
 * Supplier whose result depends on kind: 0 passes source as a Context to ExoPlayer.Builder.e, and
 * any other value passes source as a SimpleBasePlayer.State to SimpleBasePlayer.r.
 */
package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.base.Supplier;

public final class MediaPlayerSupplier implements Supplier {
    public final Object source;
    public final int kind;

    public MediaPlayerSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        // The cast happens on each get, so a source of the wrong type for its kind throws
        // ClassCastException there, not at construction.
        switch (kind) {
            case 0:
                return ExoPlayer.Builder.e((Context) source);
            default:
                return SimpleBasePlayer.r((SimpleBasePlayer.State) source);
        }
    }
}
