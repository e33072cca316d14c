/*
 * Guava Function adapter that rebuilds a media3 Timeline.Period from a Bundle through
 * Period.fromBundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.Timeline;

import com.google.common.base.Function;

public final class PeriodFromBundle implements Function {
    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
      return Timeline.Period.fromBundle((Bundle) obj);
    }
}
