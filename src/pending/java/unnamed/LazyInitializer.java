package unnamed;

public final class LazyInitializer {
    /**
     * Every construction passes the same shared InitializerHolder instance to LazyFactory.lazyUnsafe.
     */
    public LazyInitializer() {
        LazyFactory.lazyUnsafe(InitializerHolder.INSTANCE);
    }
}
