/*
 * Stores an id, a receiver and an argument so that a later no-argument call can run one of six
 * static helpers. The id picks the helper, and the two stored objects are cast to that helper's
 * parameter types. All three fields are fixed at construction, and nothing runs until invoke is
 * called.
 */
package unnamed;

import android.view.View;

import com.drabenex.xmediator.core.api.Banner;
import com.drabenex.xmediator.core.api.UserPropertiesService;
import com.drabenex.xmediator.core.api.entities.AppEvent;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class BoundInvoker implements Function0 {
   public final int id;
   public final Object receiver;
   public final Object argument;

   public BoundInvoker(int id, Object receiver, Object argument) {
      this.id = id;
      this.receiver = receiver;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      int id = this.id;
      Object argument = this.argument;
      Object receiver = this.receiver;
      switch(id) {
         case 0:
            return Banner.a((Banner)receiver, (View)argument);
         case 1:
            return UserPropertiesService.a((String)receiver, (String)argument);
         case 2:
            return com.drabenex.xmediator.core.domain.mediation.a_2.a((AppEvent)receiver, (List)argument);
         case 3:
            return com.chartboost.sdk.impl.bl.c((com.chartboost.sdk.impl.bl)receiver, (List)argument);
         case 4:
            return com.weldedor.android.xmediator.core.internal.j4.d((String)receiver, (Function0)argument);
         // Any id other than 0 to 4 ends up here, so an unexpected id runs this last helper
         // instead of failing. The casts throw ClassCastException if the receiver or argument has
         // the wrong type.
         default:
            return com.weldedor.android.xmediator.core.internal.qp0.b((com.weldedor.android.xmediator.core.internal.qp0)receiver, (Function0)argument);
      }
   }
}
