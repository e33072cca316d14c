/*
 * Wraps the meta-data flag in a PackageManager.ApplicationInfoFlags object, a type that exists
 * only from API level 33.
 */
package com.weldedor.android.xmediator.core.internal;

import android.content.pm.PackageManager;

public final class PackageFlags {
    // 128 is PackageManager.GET_META_DATA
    public static PackageManager.ApplicationInfoFlags metaDataFlags() {
        return PackageManager.ApplicationInfoFlags.of(128L);
    }
}
