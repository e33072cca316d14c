/*
 * One object standing in for several callback interfaces, each method casting the stored target to
 * the type that call needs. Only invoke reads mode; every other method ignores it. The creator
 * must match target's runtime type to the interface method that will be called, since casts fail
 * only at call time.
 */
package unnamed;

import android.view.View;

import androidx.arch.core.util.Function;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;

import io.bidmachine.protobuf.rendering.Rendering;

public final class SwitchingCallback
        implements Provider3,
        OnApplyWindowInsetsListener,
        ListenerHolder.ListenerCallback,
        BinarySearchSeeker.SeekTimestampConverter,
        ListenerSet.Event,
        Function,
        com.applovin.impl.w3.b {
    /**
     * Read only by invoke: 2 selects the response-callback branch, any other value the
     * player-listener branch.
     */
    public final int mode;
    public final Object target;

    public SwitchingCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Target must be a Long here; the output is also cast to Long before forwarding.
     */
    @Override
    public Object a(Object output) {return com.applovin.impl.y3.c((Long) target, (Long) output);}

    @Override
    public Object apply(Object m5Var) {return com.applovin.impl.sdk.ad.b.w((com.applovin.impl.sdk.ad.b) target, (com.applovin.impl.m5) m5Var);}

    /**
     * Builds text from the enum constant's name, e.g. a constant named X gives "Unsupported
     * TaskName - X".
     */
    @Override
    public Object get() {return "Unsupported TaskName - " + ((Rendering.Phase.Event.Task.TaskName) target).name();}

    @Override
    public void invoke(Object neutralYesNo) {switch (mode){default: SimpleBasePlayer.N((SimpleBasePlayer.State) target, (Player.Listener) neutralYesNo);
            break;
            case 2:
                MediaPeriodInfo mf = (MediaPeriodInfo) target;
                ((ListenerRegistry.ResponseCallback) neutralYesNo).m(mf);
                break;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {return AndroidWebViewContainer.b((com.unity3d.ads.adplayer.AndroidWebViewContainer) target, v, insets);}

    /**
     * Maps a microsecond time to a sample number using the FLAC stream metadata held in target.
     */
    @Override
    public long timeUsToTargetTime(long timeUs) {return ((FlacStreamMetadata) target).getSampleNumber(timeUs);}
}
