/*
 * Forwards to the platform WindowInsets.Builder so the given insets are set for the int type mask
 * whether those insets are visible or not.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsBuilderHelper {
    public static void setInsetsIgnoringVisibility(final WindowInsets.Builder builder, final int n, final Insets insets) {
        builder.setInsetsIgnoringVisibility(n, insets);
    }
}
