/*
 * Fetches the PackageInfo of package com.android.vending with PackageInfoFlags (API 33+), throwing
 * NameNotFoundException when it is absent.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class VendingPackageHelper {

    public static PackageInfo getVendingPackageInfo(PackageManager packageManager, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo("com.android.vending", flags);
    }
}
