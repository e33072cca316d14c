/*
 * A two-argument suspend block that, when run, calls attachJsInterfaces on the presenter's host
 * container if a host is set, and then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseJobCoroutine extends SuspendBlock implements Function2 {
   public final WebViewPresenter presenter;

   public CloseJobCoroutine(WebViewPresenter presenter, TaskContinuation continuation) {
      super(2, continuation);
      this.presenter = presenter;
   }

   @Override
   public final TaskContinuation create(Object value, TaskContinuation continuation) {
      return new CloseJobCoroutine(this.presenter, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Builds a fresh instance bound to the given continuation and runs its body at once, with
      // Unit as the resumed result.
      return ((CloseJobCoroutine)this.create(scope, (TaskContinuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultChecks.throwOnFailure(result);
      WebViewContainer container = this.presenter.host;
      // The host is read at run time; when it is absent, the block does nothing.
      if (container != null) {
         container.attachJsInterfaces();
      }

      return Unit.INSTANCE;
   }
}
