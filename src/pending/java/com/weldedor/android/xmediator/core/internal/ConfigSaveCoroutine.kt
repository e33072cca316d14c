package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope

/**
 * Runs a [ConfigSaveTask] on the owner's task runner under an empty key.
 */
internal class ConfigSaveCoroutine(
    private val owner: ConfigSaver,
    private val config: PendingConfig,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Passes the pending config to a new ConfigSaveTask bound to the same owner.
        owner.taskRunner.run("", ConfigSaveTask(owner, config))
    }
}
