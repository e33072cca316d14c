/*
 * Wraps an ABTestRepository for coroutine callers and turns forced groups into a Debugging
 * request. Reads and save run the blocking repository call inside withContext on the unconfined
 * dispatcher. getDebugging reads forced groups directly, without switching context.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain

import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.ABTest
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import kotlinx.coroutines.withContext

internal class ABTestService(
    private val repository: ABTestRepository,
    private val dispatchers: CoroutineDispatchers,
) {

    suspend fun getDefaultGroups(): Map<String, String>? {
        return withContext(dispatchers.unconfinedDispatcher.value) {
            repository.getDefaultGroups()
        }
    }

    suspend fun getForcedGroups(): Map<String, String>? {
        return withContext(dispatchers.unconfinedDispatcher.value) { repository.getForcedGroups() }
    }

    /**
     * Runs on the caller's context, unlike the reads, since the repository write already suspends.
     */
    suspend fun forceGroup(abTestId: Int, group: String) {
        repository.saveForceGroup(abTestId, group)
    }

    suspend fun unforceGroup(abTestId: Int) {
        repository.removeForcedGroup(abTestId)
    }

    suspend fun getList(): List<ABTest> {
        return withContext(dispatchers.unconfinedDispatcher.value) {
            repository.list()
        }
    }

    suspend fun save(abtests: List<ABTest>) {
        withContext(dispatchers.unconfinedDispatcher.value) {
            repository.save(abtests)
        }
    }

    /**
     * Scans the whole list on each call; returns null when no test has the id, and the first match
     * if ids repeat.
     */
    suspend fun getABTest(id: Int): ABTest? {
        return withContext(dispatchers.unconfinedDispatcher.value) {
            repository.list().firstOrNull { it.id == id }
        }
    }

    /**
     * Keys are parsed with toInt, so a non-numeric key throws NumberFormatException; null forced
     * groups give null.
     */
    fun getDebugging(): Debugging? {
        return repository.getForcedGroups()
            ?.map { entry ->
                TargetAB(
                    id = entry.key.toInt(),
                    group = entry.value,
                )
            }?.run {
                Debugging(
                    excludeEps = true,
                    targetedABs = this,
                )
            }
    }
}
