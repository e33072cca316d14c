/*
 * Tests whether a view sits anywhere below a given ViewGroup by climbing its parent links
 * recursively.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

public final class ViewHierarchyUtils {

    /**
     * Only parents are compared, so a group is not its own descendant. The walk returns false at
     * the first parent that is not a ViewGroup, including a null parent at the top.
     */
    public static boolean isDescendantOf(@NonNull View view, @NonNull ViewGroup ancestor) {
        final ViewParent parent = view.getParent();
        if (!(parent instanceof ViewGroup)) {
            return false;
        }
        final ViewGroup parentGroup = (ViewGroup) parent;
        return parentGroup.equals(ancestor) || isDescendantOf(parentGroup, ancestor);
    }
}
