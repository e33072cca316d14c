/*
 * Static pass-through that shows or hides inset types on a WindowInsets builder.
 */
package unnamed;

import android.view.WindowInsets;

public final class WindowInsetsHelper {
    public static void setVisibility(WindowInsets.Builder builder, int type, boolean visible) {
        builder.setVisible(type, visible);
    }
}
