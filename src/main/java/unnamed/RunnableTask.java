/*
 * Runs a stored Function0 when the task is executed, and discards whatever the function returns.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class RunnableTask implements Runnable {
   public final int userEventDetail;
   public final Function0 action;

   public RunnableTask(Function0 action, int userEventDetail) {
      this.userEventDetail = userEventDetail;
      this.action = action;
   }

   @Override
   public final void run() {
      int type = this.userEventDetail;
      Function0 action = this.action;
      // Case 0 and the default branch invoke the same action, so the value of userEventDetail does
      // not change what run does.
      switch(type) {
      case 0:
         action.invoke();
         break;
      default:
         action.invoke();
      }

   }
}
