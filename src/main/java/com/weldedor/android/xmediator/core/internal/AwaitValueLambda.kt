/*
 * Suspending scope lambda that calls fetchConfig on the service locator's circuit breaker manager.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope

val awaitValue: suspend CoroutineScope.() -> Unit = {
    ServiceLocator.circuitBreakerManager.fetchConfig()
}
