/*
 * Declares one no-argument method that hands a value back to its caller.
 */
package unnamed;

public interface ValueProvider2 {
    Object provide();
}
