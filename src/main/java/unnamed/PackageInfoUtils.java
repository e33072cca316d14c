/*
 * Discards the result of getPackageInfo, so its only visible effect is NameNotFoundException
 * propagating when the package is unknown.
 */
package unnamed;

import android.content.pm.PackageManager;

public final class PackageInfoUtils {
    public static void requirePackageInfo(PackageManager manager, String packageName, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        manager.getPackageInfo(packageName, flags);
    }
}
