package com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain

import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.Placement

// Keeps the placements the debugging suite learned of, to show their names.
interface PlacementRepository {
    fun get(id: String): Placement?

    fun save(placements: List<Placement>)
}
