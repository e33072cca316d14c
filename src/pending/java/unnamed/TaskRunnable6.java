/*
 * Runs one of two tasks, chosen by kind. Kind 0 starts the AdLoader's player if one is set, and
 * any other kind tears down an AdViewContainer.
 */
package unnamed;

import android.view.ViewGroup;

public final class TaskRunnable6 implements ErrorLoggingObserver {
   public final int kind;
   public final Object target;

   public TaskRunnable6(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onRun() {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0:
         AbstractVideoPlayer player = ((AdLoader)target).player;
         if (player != null) {
            try {
               // Prepared and resumePending are both set before start is called.
               player.prepared = true;
               Long duration;
               // A stored duration is passed on only when the released flag is set; otherwise
               // start gets null.
               if (player.released.get()) {
                  duration = player.duration;
               } else {
                  duration = null;
               }

               player.resumePending.set(true);
               player.start(false, duration);
            } catch (Exception e) {
               // Any exception from starting is wrapped in DataSourceException and reported to the
               // player, not thrown.
               player.onError(new DataSourceException(e));
            }
         }
         break;
      default:
         AdViewContainer adView = (AdViewContainer)target;
         // The controller is released first, then the overlay is destroyed, the views list
         // cleared, and the container emptied and detached from its parent.
         adView.controller.release();
         ViewGroup container = adView.container;
         Overlay overlay = adView.overlay;
         if (overlay != null) {
            overlay.destroy();
         }

         adView.views.clear();
         container.removeAllViews();
         ViewRemover.removeFromParent(container);
      }

   }
}
