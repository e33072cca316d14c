/*
 * Adapts a VisitorRepository.ActionCallback to Runnable; each run calls execute once.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
   public final VisitorRepository.ActionCallback target;

   public ActionRunnable(VisitorRepository.ActionCallback target) {
      this.target = target;
   }

   @Override
   public final void run() {
      this.target.execute();
   }
}
