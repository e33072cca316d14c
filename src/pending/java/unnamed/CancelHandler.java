/*
 * Links a child to its parent result sink for cancellation and completion. canRecover forwards an
 * error to the parent's cancelWith. Completion, whether it arrives through invoke or onComplete,
 * tells the stored sink that the parent has finished and passes the parent as a ResultHolder.
 */
package unnamed;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CancelHandler extends CancellableBase implements RecoverableErrorHandler {
   @NotNull
   public final ResultSink sink;

   public CancelHandler(@NotNull ResultSink parent, @NotNull ResultSink sink) {
      super(parent);
      this.sink = sink;
   }

   @Override
   public final boolean canRecover(@NotNull Throwable error) {
      return ((ResultSink)this.parent).cancelWith(error);
   }

   @Override
   public final Object invoke(final Object argument) {
      // This is the function-style entry point: the argument must be a Throwable or null, and it
      // is routed to onComplete.
      Throwable error = (Throwable)argument;
      this.onComplete(error);
      return Unit.INSTANCE;
   }

   @Override
   public final void onComplete(@Nullable Throwable error) {
      // The parent is cast to ResultHolder here and to ResultSink in canRecover, so the object
      // passed as parent must implement both; the error itself is not forwarded to the sink.
      ResultHolder holder = (ResultHolder)this.parent;
      this.sink.onChildCompleted(holder);
   }
}
