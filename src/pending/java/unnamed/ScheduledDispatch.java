/*
 * A Task2 whose run hands an AdViewDestroyTask for the held request to
 * ChoreographerHolder.execute.
 */
package unnamed;

public final class ScheduledDispatch implements Task2 {
   public final AdLoader request;

   public ScheduledDispatch(AdLoader request) {
      this.request = request;
   }

   @Override
   public final void onRun() {
      ChoreographerHolder.execute(new AdViewDestroyTask(this.request));
   }
}
