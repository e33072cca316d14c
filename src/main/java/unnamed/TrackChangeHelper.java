/*
 * Sets a track change event builder's track state to on.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeHelper {

  public static void markTrackActive(TrackChangeEvent.Builder builder) {
    builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
  }
}
