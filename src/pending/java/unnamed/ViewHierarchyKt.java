/*
 * Finds the nearest ancestor view that ViewTypeFilter accepts, and gives a point relative to that
 * ancestor's screen position together with the ancestor's size.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;
import android.view.ViewParent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewHierarchyKt {
    @Nullable
    public static final View findMatchingAncestor(@NotNull View view) {
        ViewTypeFilter viewTypeFilter = ViewTypeFilter.INSTANCE;
        ViewParent parent = view.getParent();
        // The walk ends at the first parent that is not a View, and null is returned.
        while (parent instanceof View) {
            View ancestor = (View) parent;
            if (((Boolean) viewTypeFilter.invoke(ancestor)).booleanValue()) {
                return ancestor;
            }
            parent = ancestor.getParent();
        }
        return null;
    }

    @Nullable
    public static final RelativeBounds getParentBounds(@NotNull Point point, @NotNull View view) {
        View ancestor = findMatchingAncestor(view);
        // No match, or an ancestor with zero width or height, gives null.
        if (ancestor == null || ancestor.getWidth() <= 0 || ancestor.getHeight() <= 0) {
            return null;
        }
        int[] location = new int[2];
        ancestor.getLocationOnScreen(location);
        // Subtracts the ancestor's screen origin: point (300, 500) with the ancestor at (100, 200)
        // gives (200, 300).
        return new RelativeBounds(point.x - location[0], point.y - location[1], ancestor.getWidth(), ancestor.getHeight());
    }
}
