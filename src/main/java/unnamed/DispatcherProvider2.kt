/*
 * Supplies main and IO coroutine dispatchers through factory functions passed in by the caller,
 * calling each factory at most once, on the first read of its property. The nested provider
 * objects return the standard kotlinx Dispatchers, and DEFAULT combines them into a ready-made
 * instance.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DispatcherProvider2(
    private val mainDispatcherProvider: () -> CoroutineDispatcher,
    private val ioDispatcherProvider: () -> CoroutineDispatcher,
    private val defaultDispatcherProvider: () -> CoroutineDispatcher
) {

    /**
     * NONE mode takes no lock, so the first read should come from a single thread. Later reads
     * return the cached dispatcher.
     */
    val mainDispatcher: CoroutineDispatcher by lazy(LazyThreadSafetyMode.NONE) {
        mainDispatcherProvider()
    }

    val ioDispatcher: CoroutineDispatcher by lazy(LazyThreadSafetyMode.NONE) {
        ioDispatcherProvider()
    }

    init {
        // the default dispatcher is wrapped lazily but never kept
        lazy(LazyThreadSafetyMode.NONE) {
            defaultDispatcherProvider()
        }
    }

    object MainProvider : () -> CoroutineDispatcher {
        /**
         * Dispatchers.Main can only be used if a platform main-dispatcher module is present at
         * runtime.
         */
        override fun invoke(): CoroutineDispatcher = Dispatchers.Main
    }

    object IoProvider : () -> CoroutineDispatcher {
        override fun invoke(): CoroutineDispatcher {
            return Dispatchers.IO
        }
    }

    object DefaultProvider : () -> CoroutineDispatcher {
        override fun invoke(): CoroutineDispatcher {
            return Dispatchers.Default
        }
    }

    companion object {
        /**
         * Because both properties are lazy, creating this shared instance does not touch any
         * dispatcher until a property is first read.
         */
        val DEFAULT = DispatcherProvider2(
            MainProvider,
            IoProvider,
            DefaultProvider
        )
    }
}
