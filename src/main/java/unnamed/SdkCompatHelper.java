/*
 * Static wrappers for Android APIs added in level 30: an SDK extension query, a ResourcesLoader
 * factory and a system-bar behavior setter.
 */
package unnamed;

import android.content.res.loader.ResourcesLoader;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

public final class SdkCompatHelper {
    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static ResourcesLoader createResourcesLoader() {
        return new ResourcesLoader();
    }

    public static void setTransientBarsBySwipe(WindowInsetsController windowInsetsController) {
        // The value 2 is WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE.
        windowInsetsController.setSystemBarsBehavior(2);
    }
}
