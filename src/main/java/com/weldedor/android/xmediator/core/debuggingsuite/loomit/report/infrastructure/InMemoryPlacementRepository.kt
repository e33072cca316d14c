/*
 * Holds placements in a list in memory and returns the first one with a matching id. save appends
 * without replacing, so if an id is saved twice, get keeps returning the earliest placement.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.infrastructure

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.PlacementRepository
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.Placement

internal class InMemoryPlacementRepository : PlacementRepository {

    private val placements = mutableListOf<Placement>()

    override fun get(id: String) = placements.firstOrNull { it.id == id }

    override fun save(placements: List<Placement>) {
        this.placements.addAll(placements)
    }
}
