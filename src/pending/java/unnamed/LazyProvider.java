package unnamed;

import org.jetbrains.annotations.NotNull;

public final class LazyProvider {
    /**
     * Built on first access through DefaultValueProviderFactory.INSTANCE.
     */
    @NotNull
    public static final SynchronizedLazy lazyInstance = Lazies.lazyOf(DefaultValueProviderFactory.INSTANCE);
}
