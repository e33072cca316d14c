/*
 * Listener-set event that hands a stored EventTime to each AnalyticsListener through one of two
 * static DefaultAnalyticsCollector methods, picked by the type code given at construction.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
   public final int type;
   public final AnalyticsListener.EventTime eventTime;

   public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, int type) {
      this.type = type;
      this.eventTime = eventTime;
   }

   @Override
   public final void invoke(Object value) {
      AnalyticsListener.EventTime eventTime = this.eventTime;
      AnalyticsListener listener = (AnalyticsListener)value;
      // Type 0 selects j; every other value falls through to B, so unknown codes are never
      // rejected.
      switch(this.type) {
      case 0:
         DefaultAnalyticsCollector.j(eventTime, listener);
         break;
      default:
         DefaultAnalyticsCollector.B(eventTime, listener);
      }

   }
}
