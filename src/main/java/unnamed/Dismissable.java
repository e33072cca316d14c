/*
 * Declares a single no-argument release method for implementers to supply.
 */
package unnamed;

public interface Dismissable {
    void release();
}
