/*
 * Supplier that, for kind 0, calls ExoPlayer.Builder.v with source as a RenderersFactory; for any
 * other kind it returns field F of an io.bidmachine.media3.exoplayer.e source.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.common.base.Supplier;

public final class PlayerRenderersSupplier implements Supplier {
    public final Object source;
    public final int kind;

    public PlayerRenderersSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return ExoPlayer.Builder.v((RenderersFactory) source);
            default:
                // F is read on each get, so the result reflects the field's value at that moment
                // rather than at construction.
                return ((io.bidmachine.media3.exoplayer.e) source).F;
        }
    }
}
