/*
 * Sets a fixed player version string on a PlaybackMetrics builder and returns what that setter
 * returns.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper2
{
  public static PlaybackMetrics.Builder setDefaultPlayerVersion(PlaybackMetrics.Builder paramBuilder)
  {
    return paramBuilder.setPlayerVersion("1.7.1");
  }
}
