/*
 * A suspend lambda that tells the HyprMX audio ad listener stored on the shared SDK holder, if one
 * is set, that ad audio has started. create makes a fresh instance for each call, and invoke runs
 * it with a Unit result without ever suspending.
 */
package unnamed;

import com.hyprmx.android.sdk.core.HyprMXIf;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AudioAdStartSuspend extends SuspendLambda implements Function2 {
   public AudioAdStartSuspend(int arity, ContinuationCallback completion) {
      super(arity, completion);
   }

   @Override
   public final ContinuationCallback create(Object value, ContinuationCallback completion) {
      // The arity 2 matches Function2. The scope argument is not kept.
      return new AudioAdStartSuspend(2, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((AudioAdStartSuspend)this.create(scope, (ContinuationCallback)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown here, so the listener is not called after an error.
      ResultKt.throwOnFailure(result);
      HyprMXIf.HyprMXAudioAdListener listener = HyprMXSdkHolder.instance.audioAdListener;
      if (listener != null) {
         listener.onAdAudioStart();
      }

      return Unit.INSTANCE;
   }
}
