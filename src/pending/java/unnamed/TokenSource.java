/*
 * Interface exposing a ResultFuture through getFuture and a plain Object through getValue.
 */
package unnamed;

public interface TokenSource {
    ResultFuture getFuture();

    Object getValue();
}
