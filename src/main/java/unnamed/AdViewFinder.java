/*
 * Finds the view tagged "ads" and returns its child with the largest measured area, falling back
 * to the tagged layout or to the given view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class AdViewFinder {

    public static View findLargestAdView(final View adView) {
        // The cast throws ClassCastException if the tagged view is not a ViewGroup.
        final ViewGroup layout = (ViewGroup) adView.findViewWithTag("ads");

        if (layout == null) {
            return adView;
        }

        final int layoutChildCount = layout.getChildCount();

        int maxArea = 0;

        View result = layout;

        for (int i = 0; i < layoutChildCount; i++) {
            final View currentChild = layout.getChildAt(i);

            final int currentArea;

            final int childWidth = currentChild.getMeasuredWidth();

            final int childHeight = currentChild.getMeasuredHeight();

            currentArea = childWidth * childHeight;

            // The strict comparison keeps the first child on ties. If no child has a positive
            // area, the layout itself is returned. Example: children of 100x50 and 80x80 give 5000
            // and 6400, so the second child wins.
            if (currentArea > maxArea) {
                maxArea = currentArea;
                result = currentChild;
            }
        }

        return result;
    }
}
