/*
 * Callback for a rendered frame, given its two timestamps, the track format, and a platform
 * MediaFormat that may be null.
 */
package unnamed;

import android.media.MediaFormat;

import androidx.annotation.Nullable;

public interface FrameRenderedListener {
    void onFrameRendered(long presentationTimeUs, long releaseTimeNs, TrackFormat format, @Nullable MediaFormat mediaFormat);
}
