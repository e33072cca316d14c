/*
 * Small window helpers: one makes the decor fit system windows, and the other does nothing.
 */
package unnamed;

import android.view.Window;

public final class WindowUtils {
   public static final void fitSystemWindows(Window window) {
      window.setDecorFitsSystemWindows(true);
   }

   public static final void noop() {
   }
}
