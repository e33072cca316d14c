/*
 * A shared frame-metrics listener. It copies each FrameMetrics report, reads several metrics from
 * the copy, and records the current time for the reporting window in
 * ViewDrawableUtils.drawableCache when that map exists.
 */
package unnamed;

import android.view.FrameMetrics;
import android.view.Window;

import java.util.WeakHashMap;

public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
   public static final FrameMetricsListener INSTANCE = new FrameMetricsListener();

   @Override
   public final void onFrameMetricsAvailable(Window window, FrameMetrics metrics, int dropCount) {
      FrameMetrics copy = new FrameMetrics(metrics);
      copy.getMetric(8);
      copy.getMetric(3);
      copy.getMetric(4);
      copy.getMetric(6);
      copy.getMetric(2);
      window.getClass();
      WeakHashMap cache = ViewDrawableUtils.drawableCache;
      if (cache != null) {
         // Put replaces any earlier time for the same window, and because the map is a
         // WeakHashMap, windows can still be collected.
         Long previous = (Long)cache.put(window, System.currentTimeMillis());
      }

   }
}
