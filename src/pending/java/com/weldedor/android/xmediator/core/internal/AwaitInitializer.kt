/*
 * Suspends the caller until the owner's initialization barrier is released.
 */
package com.weldedor.android.xmediator.core.internal

internal class AwaitInitializer constructor(
    private val owner: InitializationOwner,
) {
    suspend fun await() {
        this.owner.initBarrier.await()
    }
}
