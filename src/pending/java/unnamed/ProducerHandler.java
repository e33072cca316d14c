/*
 * A one-argument function whose id picks one of four actions on a target captured at construction.
 * Case 2 is the only one written out here. It reacts to the end of an engine job by ending the
 * request job: it cancels the request job with the cause if one is given, and completes it
 * normally if not.
 */
package unnamed;

import com.drabenex.android.xmediator.unityproxy.dto.CustomPropertiesDto;
import com.drabenex.xmediator.core.api.entities.CustomProperties;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b$a;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.channels.ProducerScope;

public final class ProducerHandler implements Function1 {
   public final int id;
   public final Object target;

   public ProducerHandler(Object target, int id) {
      this.id = id;
      this.target = target;
   }

   @Override
   public final Object invoke(Object obj) {
      int id = this.id;
      Object target = this.target;
      switch(id) {
         case 0: {
            ReadableStream it = (ReadableStream)target;
            // Ignores the argument and returns the captured target itself.
            return it;
         }
         case 1:
            return CustomPropertiesDto.a((CustomPropertiesDto)target, (CustomProperties.Builder)obj);
         case 2: {
            CompletableJob completableJob = (CompletableJob)target;
            Throwable cause = (Throwable)obj;
            Source3 logger = HttpRequestLifecycleKt.logger;
            // A null cause means the engine job completed. A non-null cause is attached to the
            // cancellation of the request job.
            if(cause != null) {
               logger.trace("Cancelling request because engine Job failed with error: " + cause);
               JobKt.cancel(completableJob, "Engine failed", cause);
            } else {
               logger.trace("Cancelling request because engine Job completed");
               completableJob.complete();
            }

            // The result is always Unit; the effect is on the request job.
            return Unit.INSTANCE;
         }
         // Ids 3 and above, and negative ids, reach this case.
         default:
            return b$a.a((ProducerScope)target, (File)obj);
      }
   }
}
