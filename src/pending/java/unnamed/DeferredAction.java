/*
 * ErrorLoggingObserver whose onRun disposes the held target, which must be a Disposable or the
 * cast fails.
 */
package unnamed;

public final class DeferredAction implements ErrorLoggingObserver {
    public final Object target;

    public DeferredAction(Object obj) {
        this.target = obj;
    }

    @Override // unnamed.ErrorLoggingObserver
    public final void onRun() {
        ((Disposable) this.target).dispose();
    }
}
