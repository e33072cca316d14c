/*
 * Sets the media duration, in milliseconds, on a playback metrics builder.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper5 {
    public static void setMediaDuration(PlaybackMetrics.Builder builder, long value) {
        builder.setMediaDurationMillis(value);
    }
}
