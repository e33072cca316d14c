package unnamed;

/**
 * A source of one value of type T.
 */
public interface Provider4<T> {
    T get();
}
