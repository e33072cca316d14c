/*
 * Cancellable, cloneable call handle that is enqueued with an ApiCallback and exposes its Request.
 */
package unnamed;

public interface Call2<T> extends Cloneable {
    void cancel();

    Call2<T> clone();

    void enqueue(ApiCallback<T> apiCallback);

    boolean isCanceled();

    Request request();
}
