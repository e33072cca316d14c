/*
 * Forwards run to the mediator's task from a suspending context.
 */
package com.weldedor.android.xmediator.core.internal

internal class SuspendingRunCoroutine(
    private val mediator: TaskRunner,
) {
    suspend fun run() {
        mediator.task.run()
    }
}
