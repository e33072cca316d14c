package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope

/**
 * Runs tasks in the given scope.
 */
internal class ScopedTaskRunner(internal val scope: CoroutineScope, internal val dispatchers: CoroutineDispatchers)
