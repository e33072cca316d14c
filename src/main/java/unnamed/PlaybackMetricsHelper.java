/*
 * Sets a fixed player name on a playback metrics builder and returns that builder so calls can
 * chain.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper {

  public static android.media.metrics.PlaybackMetrics.Builder applyPlayerName(
      android.media.metrics.PlaybackMetrics.Builder builder) {
    return builder.setPlayerName("ExoPlayerLib");
  }
}
