/*
 * Wraps the coordinator and one load request in an AdRequestTask and hands it to the coordinator's
 * task runner.
 */
package com.weldedor.android.xmediator.core.internal

internal class AdRequestLauncher constructor(
    private val owner: AdRequestCoordinator,
    private val request: LoadRequest,
) {
    suspend fun launch() {
        val ownerArg = this.owner.taskRunner
        val blockLambda = AdRequestTask(this.owner, this.request)
        // The task is submitted under an empty name.
        ownerArg.execute("", blockLambda)
    }
}
