package unnamed;

/**
 * An interface with no methods and one shared stateless instance, EMPTY, that can serve as a
 * do-nothing default.
 */
public interface EmptyCallbacks {
    public static final EmptyCallbacks EMPTY = new EmptyCallbacks() {
    };
}
