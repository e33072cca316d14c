/*
 * One object adapted to four callback shapes, where the id decides what type the stored target
 * must be. accept adds to a list builder whatever the id. get handles ids 0, 1 and 5 and otherwise
 * builds a bid-token label. invoke handles id 2 with the exoplayer2 player types and otherwise the
 * media3 ones. get and invoke share one id space, so an id meant for one method sends the other
 * method to its default case.
 */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.common.collect.ImmutableList;

import io.bidmachine.AdResponseAdProcessCallback;
import io.bidmachine.BidToken;
import io.bidmachine.BuildInfo;

import kotlin.jvm.functions.Function0;

public final class ValueAdapter implements Provider3, ListenerSet.Event, androidx.media3.common.util.ListenerSet.Event, ValueAcceptor {
    public final int id;
    public final Object target;

    public ValueAdapter(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    /**
     * Ignores the id. The target must be an ImmutableList.Builder and the value a TimedSegments.
     */
    @Override // ValueAcceptor
    public void accept(Object obj) {
        ((ImmutableList.Builder) this.target).add((TimedSegments) obj);
    }

    @Override // Provider3
    public Object get() {
        switch (this.id) {
            case 0:
                return AdResponseAdProcessCallback.b((AdError2) this.target);
            case 1:
                return BuildInfo.a((Context) this.target);
            case 5:
                // Id 5 runs the stored function and casts its result to String. A null function
                // throws NullPointerException, and a result that is not a String throws
                // ClassCastException.
                Function0 function = (Function0) this.target;
                function.getClass();
                Object invoke = function.invoke();
                return (String) invoke;
            default:
                // Builds a label such as "BidTokenId - " followed by the token's id.
                return UtilityAdapter.concat("BidTokenId - ", ((BidToken) this.target).getId());
        }
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        switch (this.id) {
            case 2:
                SimpleBasePlayer.e0((SimpleBasePlayer.State) this.target, (Player.Listener) obj);
                return;
            default:
                androidx.media3.common.SimpleBasePlayer.h0((androidx.media3.common.SimpleBasePlayer.State) this.target, (androidx.media3.common.Player.Listener) obj);
                return;
        }
    }
}
