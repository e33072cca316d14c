package unnamed;

/**
 * Holds one ByteReader constructed with 10; each PoolHolder creates its own instance.
 */
public final class PoolHolder {

    public final ByteReader pool = new ByteReader(10);

    public PoolHolder() {
    }
}
