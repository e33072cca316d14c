package com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.repository

import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.Mediator

// Keeps the mediators the debugging suite learned of.
interface MediationRepository {
    fun getList(): List<Mediator>

    fun exists(id: String): Boolean

    fun save(mediator: Mediator)
}
