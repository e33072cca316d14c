package com.samsung.android.game.cloudgame.dev.sdk.repack

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/**
 * Looks packages up in the package manager; null when the package is not installed.
 */
class PackageQuery {
    /**
     * The package's info with the permissions its manifest requests.
     */
    fun findPackageInfo(context: Context, packageName: String): PackageInfo? =
        try {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

    /**
     * The calling app's own application info, as installed.
     */
    fun findApplicationInfo(context: Context): ApplicationInfo? =
        try {
            context.packageManager.getApplicationInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
}
