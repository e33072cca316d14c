package unnamed;

public final class LazyInitializer {
    /**
     * Every construction passes the same shared InitializerHolder instance to LazyFactory.create.
     */
    public LazyInitializer() {
        LazyFactory.create(InitializerHolder.INSTANCE);
    }
}
