/*
 * Suspending wrapper that runs one fill cycle of the given service.
 */
package com.weldedor.android.xmediator.core.internal

private class ResumeCoroutine(
    private val service: AdRepositoryFillerServiceDefault,
) {
    suspend operator fun invoke() {
        service.runFillCycle()
    }
}
