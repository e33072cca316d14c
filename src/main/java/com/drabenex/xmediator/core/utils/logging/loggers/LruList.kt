/*
 * Bounded queue: adding to a full list evicts the head first, so with capacity 3, adding d to [a,
 * b, c] leaves [b, c, d].
 */
package com.drabenex.xmediator.core.utils.logging.loggers

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

class LruList<T>(private val capacity: Int, private val delegate: Queue<T> = ConcurrentLinkedQueue()) : Queue<T> by delegate {

    @Synchronized
    override fun add(element: T): Boolean {
        if (delegate.size == capacity) {
            delegate.poll()
        }
        return delegate.add(element)
    }
}
