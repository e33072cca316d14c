/*
 * Runs two runExclusive blocks in coroutines on runBlocking's single thread. Each yield lets a
 * launched coroutine reach the executor before the next step, and the CompletableDeferred keeps
 * the first block inside its turn until the test releases it.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Exclusive blocks run one at a time; a failing block is logged, not rethrown, and frees its turn.
 */
class SemaphoreExecutorTest {

    @Test
    fun blocksRunOneAtATimeAndAFailureFreesTheTurn() = runBlocking {
        val executor = SemaphoreExecutor()
        val order = mutableListOf<String>()
        val gate = CompletableDeferred<Unit>()
        val first = launch {
            executor.runExclusive("first") {
                order += "first"
                gate.await()
                error("failed render")
            }
        }
        // After this yield the first block has started and is suspended on the gate while it holds
        // the turn.
        yield()
        val second = launch { executor.runExclusive("second") { order += "second" } }
        yield()
        // second is launched but must still be waiting for the turn.
        assertEquals(listOf("first"), order)

        gate.complete(Unit)
        // The timeout turns a turn that the failing block never freed into a failure instead of a
        // hang. first.join returns normally only because the error is not rethrown.
        withTimeout(1_000) {
            first.join()
            second.join()
        }
        assertEquals(listOf("first", "second"), order)
    }
}
