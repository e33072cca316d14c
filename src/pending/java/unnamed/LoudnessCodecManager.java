/*
 * Tracks MediaCodecs for loudness control on API 35, keeping the set of registered codecs
 * alongside an optional LoudnessCodecController.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.HashSet;

@RequiresApi(35)
public final class LoudnessCodecManager {

    @Nullable
    public LoudnessCodecController mCodecController = null;

    public final HashSet<MediaCodec> mCodecs = new HashSet<>();

    public final LoudnessUpdater mSentinel = MultiInterfaceHelper.INSTANCE;

    public final void unregisterCodec(MediaCodec codec) {
        // The controller is told only about codecs that were in the set, so unknown or repeated
        // removals do nothing.
        boolean removed = mCodecs.remove(codec);
        if (removed) {
            LoudnessCodecController controller = mCodecController;
            if (controller != null) {
                controller.removeMediaCodec(codec);
            }
        }
    }

    public interface MultiInterfaceHelper {
        LoudnessUpdater INSTANCE = new LoudnessUpdater();
    }
}
