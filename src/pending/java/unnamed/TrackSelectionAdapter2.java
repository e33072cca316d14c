/*
 * Serves either as a media3 listener event or as an ExoPlayer track-info factory, depending on
 * which interface the caller uses it through.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.io.Serializable;
import java.util.List;

public final class TrackSelectionAdapter2 implements ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory
{
  public final Object target;

  /**
   * Typed loosely because it holds a String when used by create and an Exception when used by
   * invoke; the other use would fail its cast.
   */
  public final Serializable error;

  public TrackSelectionAdapter2(Object target, Serializable error) {

    this.target = target;
    this.error = error;
  }

  @Override
  public List create(int windowIndex, TrackGroup trackGroup, int[] supportedTrackIndices) {
    return
        DefaultTrackSelector.e(
            (DefaultTrackSelector.Parameters) this.target,
            (String) this.error,
            windowIndex,
            trackGroup,
            supportedTrackIndices);
  }

  @Override
  public void invoke(Object listener) {
    final AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
    DefaultAnalyticsCollector.c(eventTime, (Exception) this.error, (AnalyticsListener) listener);
  }

}
