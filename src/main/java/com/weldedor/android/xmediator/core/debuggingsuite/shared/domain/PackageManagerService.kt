package com.weldedor.android.xmediator.core.debuggingsuite.shared.domain

import android.content.Context

// Reads values the app declares about itself, such as its manifest meta-data.
interface PackageManagerService {
    fun getAppInfoMetaDataFrom(context: Context, key: String): String?
}
