/*
 * Declares a single release operation that implementing objects carry out through dispose.
 */
package unnamed;

public interface Disposable {
    void dispose();
}
