/*
 * Declares a retry action alongside a getter for a retry count.
 */
package unnamed;

public interface Dismissible {
    void retry();

    int getRetryCount();
}
