/*
 * A loudness codec update listener that returns the codec parameters unchanged, after touching the
 * owner's mSentinel, which throws NullPointerException if that field is null.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

public final class LoudnessUpdateListener implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
    public final LoudnessCodecManager owner;

    public LoudnessUpdateListener(LoudnessCodecManager loudnessCodecManager) {
        this.owner = loudnessCodecManager;
    }

    @Override
    public Bundle onLoudnessCodecUpdate(MediaCodec codec, Bundle params) {
        owner.mSentinel.getClass();
        return params;
    }
}
