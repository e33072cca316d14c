/*
 * A one-argument function whose behavior is set by an id fixed at construction. Each case casts
 * the incoming value to the type its target helper expects and returns that helper's result. Only
 * case 0 builds something itself: it wraps the given list in a flow service serializer together
 * with a descriptor named by the service type string.
 */
package unnamed;

import com.appsflyer.internal.AFd1ySDK;
import com.chartboost.sdk.internal.interruption.InterruptionController$c;
import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class ConverterDispatch implements Function1 {
   public final int id;

   public ConverterDispatch(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.id) {
         case 0: {
            List list = (List)value;
            // The same list goes to the descriptor factory and to the serializer.
            return new FlowSerializerWrapper<>(new FlowServiceSerializer<>(list,
                  DescriptorFactory.create("app.cash.zipline.internal.bridge.StateFlowZiplineService", list)));
         }
         case 1:
            return InterruptionController$c.a((WeakReference)value);
         case 2:
            return SerialDescriptorsKt.a((ClassSerialDescriptorBuilder)value);
         case 3:
            return XMediatorToggles.g((String)value);
         case 4:
            return AFd1ySDK.r((AFd1ySDK)value);
         case 5:
            return com.weldedor.android.xmediator.core.internal.uc.a((com.weldedor.android.xmediator.core.internal.lc)value);
         case 6:
            return com.chartboost.sdk.impl.s7.b((StackTraceElement)value);
         // Ids 7 and above, and negative ids, all reach this case and need a String value.
         default:
            return com.chartboost.sdk.impl.v2.a((String)value);
      }
   }
}
