/*
 * Sets a fixed player version string on a playback-metrics builder and returns the setter's result
 * for chaining.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsBuilders {
    public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.4.1");
    }
}
