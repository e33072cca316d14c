/*
 * Gson-read phase name, turned into a domain Phase by copying the name.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class PhaseDto(
    @SerializedName("name") val name: String
) {
    fun toPhase(): Phase {
        return Phase(name = this.name)
    }
}
