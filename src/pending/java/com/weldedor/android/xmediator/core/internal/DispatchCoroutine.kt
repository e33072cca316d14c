/*
 * Runs the dispatcher's processing of one ad event on its task runner.
 */
package com.weldedor.android.xmediator.core.internal

internal suspend fun DispatchCoroutine(owner: AdEventDispatcher, adEvent: AdEvent) {
    (owner.runner as DefaultTaskRunner).execute("") {
        owner.process(adEvent)
    }
}
