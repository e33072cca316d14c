/*
 * Guava Supplier whose kind code picks one of two factory calls on the stored argument. Kind 0
 * hands it to AbstractNetwork.e, and any other kind passes it as a RenderersFactory to
 * ExoPlayer.Builder.q.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;

public final class ExoPlayerSupplier implements Supplier {

    public final int kind;
    public final Object arg;

    public ExoPlayerSupplier(Object obj, int kind) {
        this.kind = kind;
        this.arg = obj;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object obj = this.arg;
        switch (kind) {
            case 0:
                return AbstractNetwork.e(obj);
            default:
                return ExoPlayer.Builder.q((RenderersFactory) obj);
        }
    }
}
