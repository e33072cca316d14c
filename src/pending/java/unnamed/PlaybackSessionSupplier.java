/*
 * Guava Supplier whose id picks one of two static calls. Id 0 returns
 * DefaultPlaybackSessionManager.a(), and any other id returns Striped.b(). Each get repeats the
 * call instead of caching its result.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.DefaultPlaybackSessionManager;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

public final class PlaybackSessionSupplier implements Supplier {
   public final int id;

   public PlaybackSessionSupplier(final int id) {
      this.id = id;
   }

   @Override
   public final Object get() {
      Object result;
      switch (this.id) {
         case 0:
            result = DefaultPlaybackSessionManager.a();
            break;
         default:
            result = Striped.b();
      }

      return result;
   }
}
