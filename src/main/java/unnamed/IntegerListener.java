/*
 * Declares two callbacks, and each receives a boxed Integer that may be null.
 */
package unnamed;

public interface IntegerListener {
    void onValue(Integer val);
    void onComplete(Integer result);
}
