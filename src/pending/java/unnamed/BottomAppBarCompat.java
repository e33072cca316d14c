/*
 * Sets a BottomAppBar's outline ambient shadow color to 0, the fully transparent color int.
 */
package unnamed;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarCompat {
    public static void clearOutlineAmbientShadow(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineAmbientShadowColor(0);
    }
}
