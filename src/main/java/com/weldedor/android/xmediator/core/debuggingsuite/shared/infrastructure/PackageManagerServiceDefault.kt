package com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure

import android.content.Context
import android.content.pm.PackageManager
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.PackageManagerService

// Reads a meta-data value from the app's manifest <application> entry; null when absent.
class PackageManagerServiceDefault : PackageManagerService {
    override fun getAppInfoMetaDataFrom(context: Context, key: String): String? =
        context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData
            ?.get(key)
            ?.toString()
}
