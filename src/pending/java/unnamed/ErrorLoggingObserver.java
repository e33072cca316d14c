/*
 * UiRunnable variant whose default onError passes every throwable to AdUtils.logError.
 */
package unnamed;

public interface ErrorLoggingObserver extends UiRunnable {
	@Override
	default void onError(final Throwable throwable) {
		AdUtils.logError(throwable);
	}
}
