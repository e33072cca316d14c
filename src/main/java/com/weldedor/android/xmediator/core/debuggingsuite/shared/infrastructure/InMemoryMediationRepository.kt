/*
 * Keeps mediators in a plain in-memory list: save appends, exists matches on id, and getList
 * returns a copy sorted by name.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure

import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.Mediator
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.repository.MediationRepository

internal class InMemoryMediationRepository : MediationRepository {
    private val mediators: MutableList<Mediator> = mutableListOf()

    /**
     * sortedBy is stable, so mediators with equal names keep insertion order, and the stored list
     * itself is not reordered.
     */
    override fun getList(): List<Mediator> = mediators.sortedBy { mediator ->
        mediator.name
    }

    override fun exists(id: String): Boolean = mediators.any { mediator ->
        mediator.id == id
    }

    override fun save(mediator: Mediator) {
        // Appends without consulting exists, so the same id can be stored twice.
        mediators.add(mediator)
    }
}
