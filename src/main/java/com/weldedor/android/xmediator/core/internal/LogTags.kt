package com.weldedor.android.xmediator.core.internal

/**
 * Log categories of this package read from Java.
 */
internal object LogTags {
    const val advertisingId = "ADVERTISING-ID"
    const val adapterVersions = "ADAPTER-VERSIONS"
}
