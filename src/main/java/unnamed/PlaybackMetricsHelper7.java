/*
 * Sets the player name "AndroidXMedia3" on the given PlaybackMetrics builder and returns what
 * setPlayerName returns, so calls can be chained.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper7 {
   public static PlaybackMetrics.Builder withPlayerName(PlaybackMetrics.Builder builder) {
      return builder.setPlayerName("AndroidXMedia3");
   }
}
