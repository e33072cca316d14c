/*
 * One object serves three callback interfaces, and the id decides how invoke reads the stored
 * target. With id 0, invoke passes the target as an analytics EventTime, together with the
 * listener, to the analytics collector. Any other id passes the target as a ResponseModel to a
 * ResponseCallback listener. onCompletion ignores the id and forwards the initialization status
 * and message together with the target.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.applovin.mediation.adapter.MaxAdapter;

public final class AnalyticsEventDispatcher
   implements ListenerSet.Event,
   CallbackSet.Action,
   MaxAdapter.OnCompletionListener {
   public final int id;
   public final Object target;

   public AnalyticsEventDispatcher(final Object target, final int id) {
      this.id = id;
      this.target = target;
   }

   @Override
   public void invoke(final Object listener) {
      // Each branch casts target and listener without checking, so an id that doesn't match the
      // target's type throws ClassCastException.
      switch (this.id) {
         case 0:
            DefaultAnalyticsCollector.d((AnalyticsListener.EventTime)this.target, (AnalyticsListener)listener);
            break;
         default:
            ResponseModel response = (ResponseModel)this.target;
            ((ResponseHandler.ResponseCallback)listener).onResponse(response);
      }

   }

   @Override
   public void onCompletion(final MaxAdapter.InitializationStatus status, final String message) {
      com.applovin.impl.mediation.f.b((com.applovin.impl.x4)this.target, status, message);
   }
}
