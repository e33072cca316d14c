/*
 * Remote ad settings read by Gson and turned into an ImpressionRecord by toSettings.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class RemoteAdSettings {
    @SerializedName("max_sec")
    private var maxSec: Long = 0

    @SerializedName("exclude_ban")
    private var excludeBan: Boolean? = null

    @SerializedName("ban_max_rec")
    private var banMaxRec: Int? = null

    /**
     * Seconds become a Duration, an absent exclude_ban yields false, and ban_max_rec passes
     * through even when it is null.
     */
    fun toSettings() =
        ImpressionRecord(
            maxAge = maxSec.toDuration(DurationUnit.SECONDS),
            bannerTrackingDisabled = excludeBan ?: false,
            maxEntries = banMaxRec,
        )
}
