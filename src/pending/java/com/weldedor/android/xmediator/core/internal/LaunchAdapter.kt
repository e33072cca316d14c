/*
 * Starts session creation asynchronously: launch returns at once, and SessionCreator runs in the
 * mediator's scope on its configured context.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.launch

internal class LaunchAdapter(
    private val mediator: SessionUpdater,
) : Launchable {
    override fun launch() {
        mediator.scope.launch(mediator.sessionDependencies.coroutineContext.value) {
            SessionCreator(mediator).create()
        }
    }
}
