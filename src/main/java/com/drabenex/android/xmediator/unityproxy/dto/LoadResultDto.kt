/*
 * Flattens a core LoadResult into a DTO with waterfall and lifecycle ids, an instance array and
 * converted extras.
 */
package com.drabenex.android.xmediator.unityproxy.dto

import com.drabenex.xmediator.core.api.entities.LoadResult

class LoadResultDto(
    val waterfallId: String,
    val lifecycleId: String,
    val instances: Array<InstanceDto>,
    val extras: PropertiesMapDto
) {

    companion object {
        /**
         * run makes loadResult the receiver, so the unqualified names below read its members.
         */
        fun from(loadResult: LoadResult) = loadResult.run {
            LoadResultDto(
                waterfallId = waterfallId,
                lifecycleId = lifecycleId,
                instances = toInstancesDtoArray(),
                extras = PropertiesMapDto.from(extras)
            )
        }
    }

}
