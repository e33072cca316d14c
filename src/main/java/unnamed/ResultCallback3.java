/*
 * Single-method callback: two strings and a continuation callback in, an Object out.
 */
package unnamed;

public interface ResultCallback3 {

	Object requestResult(String first, String second, ContinuationCallback continuationCallback);
}
