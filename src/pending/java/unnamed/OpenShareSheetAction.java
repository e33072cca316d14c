/*
 * Coroutine body that calls openShareSheet with shareContent on the controller's m field. invoke
 * builds a fresh instance bound to the same controller and content through create, then runs it at
 * once with Unit. The body contains no suspending call and returns Unit.
 */
package unnamed;

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class OpenShareSheetAction extends SuspendLambda implements Function2 {
   public final HyprMXBaseViewController controller;
   public final String shareContent;

   @Override
   public final ContinuationCallback create(Object value, ContinuationCallback completion) {
      // The value argument is ignored; only the completion differs from this instance, so each
      // invocation gets its own state.
      return new OpenShareSheetAction(this.controller, this.shareContent, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((OpenShareSheetAction)this.create((CoroutineScope)scope, (ContinuationCallback)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.b(result);
      this.controller.m.openShareSheet(this.shareContent);
      return Unit.INSTANCE;
   }

   public OpenShareSheetAction(HyprMXBaseViewController controller, String shareContent, ContinuationCallback completion) {
      super(2, completion);
      this.controller = controller;
      this.shareContent = shareContent;
   }
}
