/*
 * Single-method interface returning an Object from get, with no arguments.
 */
package unnamed;

public interface ObjectSupplier {
    Object get();
}
