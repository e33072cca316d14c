/*
 * Runs a full-screen ad controller's listener callback, passing the controller itself.
 */
package unnamed;

public final class CallbackDispatchRunnable implements ErrorLoggingObserver {
    public final FullScreenAdController request;

    @Override
    public final void onRun() {
        FullScreenAdController request = this.request;
        RequestCallback requestCallback = request.listener;
        // The listener is read when onRun runs, not at construction, so a callback set or cleared
        // in between is what counts; with none set, nothing happens.
        if (requestCallback != null) {
            requestCallback.handle(request);
        }
    }

    public CallbackDispatchRunnable(FullScreenAdController request) {
        this.request = request;
    }
}
