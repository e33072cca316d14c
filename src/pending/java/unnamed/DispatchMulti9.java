/*
 * One object can stand in for five callback interfaces, and each method chooses its action from
 * the stored target and, for some methods, the opcode. apply and describe ignore the opcode, while
 * invoke and get branch on it. The target must be of the type that the chosen branch casts to. The
 * texts from get and describe are built only when those methods are called.
 */
package unnamed;

import androidx.arch.core.util.Function;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

import io.bidmachine.NetworkAdUnit;
import io.bidmachine.protobuf.rendering.Rendering;

public final class DispatchMulti9 implements Provider3, ListenerHolder.ListenerCallback, ListenerSet.Event, AsyncHost.AsyncCallback, Function {
    public final int opcode;
    public final Object target;

    public DispatchMulti9(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        return com.applovin.impl.c3.t((com.applovin.impl.c3) this.target, (com.applovin.impl.m5) obj);
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.opcode) {
            // Passes both the play-when-ready flag and its change reason from the ad instance to
            // the listener.
            case 1:
                AdInstance adInstance = (AdInstance) this.target;
                ((EmbeddedPlayer.Listener) obj).onPlayWhenReadyChanged(adInstance.playWhenReady, adInstance.playWhenReadyChangeReason);
                return;
            // Every opcode except 1 reaches this branch, including 0.
            default:
                SimpleBasePlayer.K((SimpleBasePlayer.State) this.target, (Player.Listener) obj);
                return;
        }
    }

    @Override
    public final Object get() {
        switch (this.opcode) {
            case 0:
                return "Unsupported CacheType - " + ((Rendering.CacheType) this.target).name();
            // Any opcode other than 0 builds the unReserveGAMAd text from the network ad unit's
            // id.
            default:
                return StringConcat.join("unReserveGAMAd (networkAdUnitId - ", ((NetworkAdUnit) this.target).getId(), ")");
        }
    }

    @Override
    public final String describe() {
        // Puts the saved record's index and session id into the failure text.
        RecordData recordData = ((FrameRateConfig) this.target).record;
        return "startRenderingTask failed, no config is saved for this recordIndex " + recordData.recordIndex + " session " + recordData.sessionId;
    }
}
