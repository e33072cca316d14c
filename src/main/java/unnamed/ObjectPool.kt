package unnamed

import java.lang.AutoCloseable

/**
 * Represents a pool of instances of [T]
 * [borrow] instance and [recycle] it after it is not needed anymore
 */
internal interface ObjectPool<T : Any> : AutoCloseable {
    /**
     * Borrow an instance of [T]
     */
    fun borrow(): T

    /**
     * Recycle [instance] of [T]
     */
    fun recycle(instance: T)
}
