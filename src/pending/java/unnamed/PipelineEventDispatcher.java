/*
 * Serves two unrelated callback roles, and the constructor decides which one. Built from two
 * Player.PositionInfo values, it is a ListenerSet event that passes the index, both positions and
 * each listener to SimpleBasePlayer.H. Built from two pipeline objects, it is a component callback
 * that passes them, the index and the callback's own arguments to a static method. Only the method
 * that matches the constructor used can run; the other casts the stored objects to the wrong types
 * and throws ClassCastException.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

public final class PipelineEventDispatcher implements ListenerSet.Event, com.mbridge.msdk.config.component.base.sub.c {
   public final int index;
   public final Object source;
   public final Object target;

   public PipelineEventDispatcher(final Player.PositionInfo source, final Player.PositionInfo target, final int index) {
      this.index = index;
      this.source = source;
      this.target = target;
   }

   public PipelineEventDispatcher(final com.mbridge.msdk.config.component.pipeline.a_2 source,
         final com.mbridge.msdk.config.component.pipeline.exec.a_2 target, final int index) {
      this.source = source;
      this.target = target;
      this.index = index;
   }

   @Override
   public void a(final com.mbridge.msdk.config.component.base.d component, final boolean value) {
      com.mbridge.msdk.config.component.pipeline.a_2.b((com.mbridge.msdk.config.component.pipeline.a_2)this.source,
         (com.mbridge.msdk.config.component.pipeline.exec.a_2)this.target, this.index, component, value);
   }

   /**
    * ListenerSet calls invoke once for each registered listener, so every Player.Listener receives
    * the same two positions and the same index.
    */
   @Override
   public void invoke(final Object listener) {
      Player.PositionInfo sourcePosition = (Player.PositionInfo)this.source;
      Player.PositionInfo targetPosition = (Player.PositionInfo)this.target;
      Player.Listener playerListener = (Player.Listener)listener;
      SimpleBasePlayer.H(this.index, sourcePosition, targetPosition, playerListener);
   }
}
