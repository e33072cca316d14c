/*
 * Serves five callback interfaces from one object, with a mode integer and a target reinterpreted
 * per interface. get returns log text chosen by mode: 0, 3 or any other. invoke acts on its
 * argument for mode 1, mode 2 or any other. apply and getScore ignore mode and cast the target
 * directly, so each instance should only be used through the interface that matches its target
 * type.
 */
package unnamed;

import androidx.arch.core.util.Function;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

import io.bidmachine.AdResponse;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil;
import io.bidmachine.protobuf.rendering.Rendering;

import java.util.List;

public final class SwitchingCallback2 implements Provider3, ListenerHolder.ListenerCallback, MediaCodecUtil.e, ListenerSet.Event, Function {
    public final int mode;
    public final Object target;

    /**
     * Fixes mode 1; the builder is not kept, and only the list becomes the target.
     */
    public SwitchingCallback2(ActionHolder.Builder builder, List target) {
        mode = 1;
        this.target = target;
    }

    @Override
    public Object apply(Object o) {
        return com.applovin.impl.sdk.ad.b.B((com.applovin.impl.sdk.ad.b) target, (com.applovin.impl.m5) o);
    }

    @Override
    public Object get() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                // For mode 0 the target must be an EventName, whose enum name is appended.
                return "Unsupported EventName - " + ((Rendering.Phase.Event.EventName) target).name();
            case 3:
                return String.format("removeFromCaches (%s)", (CacheEntry) target);
            default:
                // Any mode other than 0 or 3 reaches here and formats the target as an AdResponse.
                return String.format("receive - %s", (AdResponse) target);
        }
    }

    @Override
    public int getScore(Object o) {
        io.bidmachine.media3.common.a_2 target = (io.bidmachine.media3.common.a_2) this.target;
        io.bidmachine.media3.exoplayer.mediacodec.d decoderInfo = (io.bidmachine.media3.exoplayer.mediacodec.d) o;
        String codecName = decoderInfo.b;
        // A decoder scores 0 unless its name b equals either target.n or the name returned by
        // MediaCodecUtil.b for the target.
        if (!codecName.equals(target.n) && !codecName.equals(MediaCodecUtil.b(target))) {
            return 0;
        }
        // Scores 1 only when both c(target, false) and d(target) return true, so a matching name
        // alone still scores 0.
        if (decoderInfo.c(target, false) && decoderInfo.d(target)) {
            return 1;
        }
        return 0;
    }

    @Override
    public void invoke(Object o) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 1:
                {
                    ((ActionHolder) o).getClass();
                    return;
                }
            case 2:
                {
                    AdConfigHolder config = (AdConfigHolder) target;
                    ((ListenerRegistry.ResponseCallback) o).onIsPlayingChanged(config.isPlaying());
                    return;
                }
            // Modes other than 1 and 2 hand the state and listener to the static player event
            // method.
            default:
                SimpleBasePlayer.j((SimpleBasePlayer.State) target, (Player.Listener) o);
                return;
        }
    }

    /**
     * The target is passed first and the mode second.
     */
    public SwitchingCallback2(Object o, int i) {
        mode = i;
        target = o;
    }
}
