/*
 * Sets the playback type on a PlaybackMetrics builder through one static call.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper6 {

    public static void setPlaybackType(PlaybackMetrics.Builder builder, int n) {
         builder.setPlaybackType(n);
    }
}
