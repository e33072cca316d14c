/*
 * Lazy holder that evaluates DensityProvider to expose the system display density.
 */
package unnamed;

public final class DisplayUtils {
    public static final SynchronizedLazy density = LazyFactory.lazyUnsafe(DensityProvider.INSTANCE);
}
