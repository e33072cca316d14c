/*
 * Picks a LazyValue implementation from the thread-safety mode: synchronized, publication-safe, or
 * unsynchronized.
 */
package unnamed

public object LazyFactory{
    public fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): LazyValue<T> =
        when (mode) {
            LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazy(initializer)
            LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazy(initializer)
            LazyThreadSafetyMode.NONE -> UnsafeLazy(initializer)
        }

    /**
     * Builds a SynchronizedLazy directly, the type createLazy picks for SYNCHRONIZED, and is
     * exposed as a static method on the JVM.
     */
    @JvmStatic
    public fun <T> lazyUnsafe(initializer: () -> T): SynchronizedLazy<T> = SynchronizedLazy(initializer)
}
