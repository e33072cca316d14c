/*
 * Declares storage for A/B test records and for default and forced group maps keyed by string.
 * Reads are plain calls, while every write suspends.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain

import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.ABTest

interface ABTestRepository {

    fun getDefaultGroups(): Map<String, String>?

    fun getForcedGroups(): Map<String, String>?

    suspend fun saveForceGroup(
        abTestId: Int,
        group: String,
    )

    suspend fun removeForcedGroup(abTestId: Int)

    fun list(): List<ABTest>

    suspend fun save(abTests: List<ABTest>)
}
