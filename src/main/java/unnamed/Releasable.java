/*
 * Declares a single no-argument release method that implementers must provide.
 */
package unnamed;

public interface Releasable {
	void release();
}
