/*
 * Gives ThrowingConsumer implementations a default error handler that only logs the throwable.
 */
package unnamed;

public interface ErrorLoggingListener extends ThrowingConsumer {
    @Override
    default void onError(Throwable th) {
        AdUtils.logError(th);
    }
}
