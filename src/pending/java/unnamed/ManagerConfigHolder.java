/*
 * Holds two lazily built singletons; the managerService initializer reads managerConfig, so asking
 * for the service also builds the config client on first use.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ManagerConfigHolder {

    @NotNull
    public static final SynchronizedLazy managerConfig = LazyFactory.lazyUnsafe(ManagerHeadersInitializer.INSTANCE);

    @NotNull
    public static final SynchronizedLazy managerService = LazyFactory.lazyUnsafe(ManagerServiceInitializer.INSTANCE);
}
