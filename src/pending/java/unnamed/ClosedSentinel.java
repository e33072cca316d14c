/*
 * Stands for a closed state with an optional cause. It reports itself as both its result and its
 * current request, and its tryResume always hands back the same shared resume token. It drops any
 * value resumed into it.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClosedSentinel<E> extends RequestHandler implements ChannelReceiver<E> {
   @Nullable
   public final Throwable cause;

   public ClosedSentinel(@Nullable Throwable cause) {
      this.cause = cause;
   }

   @Override
   public final Object getResult() {
      return this;
   }

   @Override
   public final ClosedSentinel currentRequest() {
      return this;
   }

   @Override
   @NotNull
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Closed@");
      // The identity hash tags each instance, so a sentinel with no cause prints as, for example,
      // "Closed@1b6d3586[null]".
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append("[");
      builder.append(this.cause);
      builder.append("]");
      return builder.toString();
   }

   @Override
   @Nullable
   public final Result3 tryResume(Object value) {
      return ContentTypes.resumeToken;
   }

   /**
    * A closed sentinel drops any value resumed into it.
    */
   @Override
   public final void resume(E value) {
   }

   @Override
   public final void submit(@NotNull ClosedSentinel<?> closed) {
      boolean assertionsEnabled = DebugFlags.assertionsEnabled;
   }
}
