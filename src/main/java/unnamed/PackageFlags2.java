/*
 * Wraps the fixed value 4096 as a PackageInfoFlags object for PackageManager calls taking that
 * type.
 */
package unnamed;

import android.content.pm.PackageManager;

public final class PackageFlags2 {
    public static PackageManager.PackageInfoFlags createPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(4096L);
    }
}
