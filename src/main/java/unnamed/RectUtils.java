/*
 * Computes one pixel size from the system display metrics at class load and intersects a rectangle
 * with optional bounds without changing the input.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RectUtils {
   public static final int twoDpPx;

   static {
      Resources system = Resources.getSystem();
      system.getClass();
      twoDpPx = (int)TypedValue.applyDimension(1, 2.0F, system.getDisplayMetrics());
   }

   @Nullable
   public static final Rect intersectRects(@NotNull Rect rect, @Nullable Rect bounds) {
      // A copy is used because Rect.intersect changes its receiver, and the caller's rect must
      // stay the same.
      Rect copy = new Rect(rect);
      boolean disjoint;
      // Null bounds means no clipping, so the copy is returned as is. Disjoint rects give null;
      // for example, (0,0,10,10) against (20,20,30,30) returns null.
      if (bounds != null) {
         disjoint = !copy.intersect(bounds);
      } else {
         disjoint = false;
      }

      return disjoint ? null : copy;
   }
}
