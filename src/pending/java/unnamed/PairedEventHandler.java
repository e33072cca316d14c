/*
 * Holds two values and applies them as a pair, depending on which interface a caller uses. accept
 * feeds both to a media source event, get builds a result from a billable action and an error, and
 * invoke reports decoder counters to an analytics listener. Each method casts the two fields to
 * different types, so values that fit one method fail the casts in the others.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

import io.bidmachine.AdResponseAdProcessCallback;

public final class PairedEventHandler
  implements Provider3, ListenerSet.Event, ValueAcceptor
{
  public final Object first;
  public final Object second;
  
  public PairedEventHandler(Object first, Object second)
  {
    this.first = first;
    this.second = second;
  }

  @Override
  public void accept(Object obj) {
    io.bidmachine.media3.exoplayer.source.i.a_2 a2 = (io.bidmachine.media3.exoplayer.source.i.a_2) this.first;
    ((io.bidmachine.media3.exoplayer.source.i) obj).h(a2.a, a2.b, (MediaChunkInfo) this.second);
  }

  @Override
  public Object get() {
    return AdResponseAdProcessCallback.f((BillableAction) this.first, (AdError2) this.second);
  }

  @Override
  public void invoke(Object obj) {
    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
    DefaultAnalyticsCollector.i(eventTime, (DecoderCounters) this.second, (AnalyticsListener) obj);
  }
}
