/*
 * Gson-mapped A/B test entry that converts into an ABTest, supplying a default type when the JSON
 * has none.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal class AbTestDto(
    @SerializedName("id")
    private val id: Long,
    @SerializedName("type")
    private val type: String?,
    @SerializedName("name")
    private val name: String,
    @SerializedName("group")
    private val group: String
) {
    fun toPlacement(): ABTest {
        // A missing or null type defaults to "placement".
        val type = type ?: "placement"
        // Id, name and group pass through unchanged.
        return ABTest(id, type, name, group)
    }
}
