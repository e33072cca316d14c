/*
 * Builds the PackageManager flags value that requests each application's meta-data.
 */
package unnamed;

import android.content.pm.PackageManager;

public final class ApplicationInfoFlagsHelper {
    public static PackageManager.ApplicationInfoFlags defaultApplicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }
}
