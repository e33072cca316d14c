/*
 * A Guava Function with two behaviors chosen by kind. Kind 0 builds a DefaultAnalyticsCollector
 * from a Clock input, and any other kind converts a Tracks.Group to a Bundle. Input of the wrong
 * type throws ClassCastException.
 */
package unnamed;

import androidx.media3.common.Tracks;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.common.base.Function;

public final class SwitchedFunction implements Function {
   public final int kind;

   public SwitchedFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(Object input) {
      switch(this.kind) {
      case 0:
         return new DefaultAnalyticsCollector((Clock)input);
      default:
         return ((Tracks.Group)input).toBundle();
      }
   }
}
