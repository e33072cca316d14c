/*
 * Event object that can be sent through either media3's or ExoPlayer 2's ListenerSet, carrying an
 * event time and a long value. When eventTimeRss is 0, invoke calls the media3 collector's static
 * x; any other value calls the ExoPlayer 2 collector's static U. Each branch casts the event time
 * and the listener to its own library's types, so eventTimeRss must match the listener set the
 * event is sent through.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

/**
 * Passes an event time and a value to the listener of either analytics implementation.
 */
public final class EventInvoker implements ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event {

  public final Object eventTime;
  public final long eventType;
  public final int eventTimeRss;

  public EventInvoker(Object eventTime, long eventType, int eventTimeRss) {
    this.eventTimeRss = eventTimeRss;
    this.eventTime = eventTime;
    this.eventType = eventType;
  }

  @Override
  public void invoke(Object input) {
    switch (eventTimeRss) {
      case 0 -> DefaultAnalyticsCollector.x((AnalyticsListener.EventTime) eventTime, eventType, (AnalyticsListener) input);
      default -> com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.U((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) eventTime, eventType, (com.google.android.exoplayer2.analytics.AnalyticsListener) input);
    }
  }

}
