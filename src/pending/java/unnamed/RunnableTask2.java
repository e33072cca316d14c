/*
 * When run, reports the stored TaskArgument, together with the controller itself, to the
 * controller's current listener; if the controller has no listener at that moment, nothing
 * happens.
 */
package unnamed;

public final class RunnableTask2 implements ErrorLoggingObserver {
   public final FullScreenAdController task;

   public final TaskArgument listener;

   public RunnableTask2(FullScreenAdController task, TaskArgument listener) {
      this.task = task;
      this.listener = listener;
   }

   @Override
   public final void onRun() {
      FullScreenAdController controller = this.task;
      // The callback is read at run time rather than stored at construction, so it reflects
      // whatever listener the controller holds when the task runs.
      RequestCallback callback = controller.listener;
      if (callback != null) {
         callback.onResult(controller, this.listener);
      }

   }
}
