/*
 * When run, forwards the stored Integer to the loader's current player, and does nothing if the
 * loader has no player.
 */
package unnamed;

public final class SetValueRunnable implements ErrorLoggingObserver {
   public final AdLoader loader;
   public final Integer value;

   public SetValueRunnable(AdLoader loader, Integer value) {
      this.loader = loader;
      this.value = value;
   }

   @Override
   public final void onRun() {
      // The player is read at run time, not at construction, so the value reaches whichever player
      // is set when this runs.
      AbstractVideoPlayer player = this.loader.player;
      if (player != null) {
         player.onValue(this.value);
      }

   }
}
