/*
 * Memoizes the first non-null value that the wrapped provider returns, keeping it in a volatile
 * field so later get calls skip the delegate.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

public final class CachedProvider<T> implements Provider3<T> {
   @NonNull
   public final Provider3<T> delegate;
   @Nullable
   @VisibleForTesting
   public volatile T cachedValue;

   public CachedProvider(@NonNull Provider3<T> delegate) {
      this.delegate = delegate;
   }

   @Override
   @NonNull
   public final T get() {
      Object current = this.cachedValue;
      Object value = current;
      // Only a null cache sends the call to the delegate, so a delegate that returns null is asked
      // again on each get.
      if (current == null) {
         value = this.delegate.get();
         this.cachedValue = (T)value;
      }

      return (T)value;
   }
}
