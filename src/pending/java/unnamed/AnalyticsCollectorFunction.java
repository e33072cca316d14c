/*
 * Guava Function whose id picks the mapping: 0 builds a DefaultAnalyticsCollector from a Clock,
 * and any other id returns a TimedSegments' startTimeUs. Input of the wrong type throws
 * ClassCastException.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.Clock;
import com.google.common.base.Function;

public final class AnalyticsCollectorFunction implements Function {
   public final int id;

   @Override
   public final Object apply(Object input) {
      switch(this.id) {
      case 0:
         return new DefaultAnalyticsCollector((Clock)input);
      default:
         return ((TimedSegments)input).startTimeUs;
      }
   }

   public AnalyticsCollectorFunction(int id) {
      this.id = id;
   }
}
