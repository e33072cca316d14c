/*
 * Fits several callback interfaces at once: apply passes the target and argument to an AppLovin
 * helper, get builds a message for an unsupported lifecycle state, and invoke dispatches a
 * listener event by id. Each method casts the target to a different type, so an instance works
 * only through the method whose cast matches its target.
 */
package unnamed;

import androidx.arch.core.util.Function;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

import io.bidmachine.protobuf.sdk.LifecycleMetric;

public final class DelegatingEventHandler implements MediaListenerSet.Event, LazyMessage, ListenerSet.Event, Function {
    public final int id;
    public final Object target;

    public DelegatingEventHandler(final Object target, final int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public Object apply(final Object o) {
        return com.applovin.impl.sdk.ad.b.t((com.applovin.impl.sdk.ad.b) this.target, (com.applovin.impl.m5) o);
    }

    @Override
    public Object get() {
        // The message ends with the target enum constant's name.
        return "Unsupported LifecycleState - " + ((LifecycleMetric.LifecycleState) this.target).name();
    }

    @Override
    public void invoke(final Object o) {
        switch (this.id) {
            case 0: {
                // Id 0 expects a bidmachine media3 player as target and a PlayerCore.Listener as
                // argument.
                final io.bidmachine.media3.exoplayer.d player = (io.bidmachine.media3.exoplayer.d) this.target;
                ((PlayerCore.Listener) o).onPlaybackUpdate(player.O);
                break;
            }
            // Every other id expects a SimpleBasePlayer.State target and a Player.Listener
            // argument.
            default: {
                SimpleBasePlayer.n((SimpleBasePlayer.State) this.target, (Player.Listener) o);
                break;
            }
        }
    }
}
