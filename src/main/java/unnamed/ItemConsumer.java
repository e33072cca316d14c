/*
 * A generic one-method callback that takes one item of type T and returns nothing.
 */
package unnamed;

public interface ItemConsumer<T> {
    void accept(T item);
}
