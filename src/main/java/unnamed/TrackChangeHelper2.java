/*
 * Sets the track change reason on a TrackChangeEvent builder, passing the integer through
 * unchanged.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeHelper2
{
  public static void setChangeReason(TrackChangeEvent.Builder paramBuilder, int paramInt)
  {
    paramBuilder.setTrackChangeReason(paramInt);
  }
}
