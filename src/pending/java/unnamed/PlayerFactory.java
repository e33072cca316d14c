package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.common.base.Supplier;

/**
 * A Guava Supplier whose get dispatches on kind. Kind 0 passes the argument, as a TrackSelector,
 * to ExoPlayer.Builder.d. Any other kind passes it, as a SimpleBasePlayer.State, to
 * SimpleBasePlayer.O.
 */
public final class PlayerFactory implements Supplier {
   public final int kind;
   public final Object argument;

   public PlayerFactory(Object argument, int kind) {
      this.kind = kind;
      this.argument = argument;
   }

   @Override
   public final Object get() {
      int kind = this.kind;
      // The argument must match the type that kind selects, or the cast throws ClassCastException.
      Object result = this.argument;
      switch(kind) {
      case 0:
         result = ExoPlayer.Builder.d((TrackSelector)result);
         break;
      default:
         result = SimpleBasePlayer.O((SimpleBasePlayer.State)result);
      }

      return result;
   }
}
