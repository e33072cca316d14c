/*
 * An Operation that wraps a Runnable together with its submission time and task context.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ScheduledRunnableTask extends Operation {
   @NotNull
   public final Runnable runnable;

   public ScheduledRunnableTask(@NotNull Runnable runnable, long submissionTime, @NotNull Dismissible taskContext) {
      super(submissionTime, taskContext);
      this.runnable = runnable;
   }

   @Override
   public final void run() {
      // retry is called on the context in finally, so it runs even when the runnable throws, and
      // the exception still propagates afterwards.
      try {
         this.runnable.run();
      } finally {
         ((Dismissible)this.taskContext).retry();
      }

   }

   @Override
   @NotNull
   public final String toString() {
      // The format is the simple class name and the hex identity hash, then the submission time
      // and the context, for example Task[Foo@1b6d3586, 100, ctx].
      StringBuilder builder = (new StringBuilder("Task[")).append(this.runnable.getClass().getSimpleName()).append('@');
      Runnable task = this.runnable;
      return builder.append(Integer.toHexString(System.identityHashCode(task))).append(", ").append(this.submissionTime).append(", ").append(this.taskContext).append(']').toString();
   }
}
