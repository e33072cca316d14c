/*
 * One forced A/B group of DebuggingDto's "targeted_abs", as LoadAdCoroutine maps a debugging-suite
 * TargetAB (id, group).
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class TargetedAb(
    @SerializedName("id") val id: Int,
    @SerializedName("group") val group: String,
)
