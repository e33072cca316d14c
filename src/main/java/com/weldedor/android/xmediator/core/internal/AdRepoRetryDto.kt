/*
 * Retry counters: activations, resets, total wait and wait-while-empty in milliseconds, plus an
 * optional maximum delay.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

data class AdRepoRetryDto(
    @SerializedName("a") val activations: Long,
    @SerializedName("wt") val waitTotalMillis: Long,
    @SerializedName("wwe") val waitWhileEmptyMillis: Long,
    @SerializedName("d_mx") val delayMaxMillis: Long?,
    @SerializedName("r") val resets: Long
)
