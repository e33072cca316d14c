/*
 * Packages a failure report for later execution: run passes the proxy's outer call and the stored
 * Throwable to the listener's onFailure.
 */
package unnamed;

public final class ErrorNotifyRunnable implements Runnable {
    public final CallAdapterFactory.ExecutorCall.CallbackProxy outer;
    public final ApiCallback listener;
    public final Throwable error;

    public ErrorNotifyRunnable(CallAdapterFactory.ExecutorCall.CallbackProxy outer, ApiCallback listener, Throwable error) {
        this.outer = outer;
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        this.listener.onFailure(this.outer.outer, this.error);
    }
}
