/*
 * ListenerSet event that, depending on index, applies one of two SimpleBasePlayer static calls to
 * the received Player.Listener using the stored state.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayerStateEvent implements ListenerSet.Event {
    public final int index;
    public final SimpleBasePlayer.State state;

    public PlayerStateEvent(SimpleBasePlayer.State state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final void invoke(Object object) {
        int index = this.index;
        SimpleBasePlayer.State state = this.state;
        Player.Listener listener = (Player.Listener)object;
        // default has no break, so any index other than 0 or 1, such as 5, falls into case 1 and
        // calls b0. Only index 0 calls b.
        switch (index) {
            default: {
            }
            case 1: {
                SimpleBasePlayer.b0(state, listener);
                break;
            }
            case 0: {
                SimpleBasePlayer.b(state, listener);
            }
        }
    }
}
