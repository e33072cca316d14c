/*
 * Guava Function that binds a stored target to one of two library calls, with the apply argument
 * as the second input.
 */
package unnamed;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;

import com.google.common.base.Function;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.Network;

public final class GuavaFunctionDispatcher implements Function {
    public final int kind;
    public final Object target;

    public GuavaFunctionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 joins the stored analytics collector with a Clock argument, and every other kind
        // passes the stored Network and the raw argument to the graph helper; a wrong target type
        // fails only when apply runs.
        switch (this.kind) {
            case 0:
                return ExoPlayer.Builder.o((AnalyticsCollector) this.target, (Clock) obj);
            default:
                return ImmutableNetwork.g((Network) this.target, obj);
        }
    }
}
