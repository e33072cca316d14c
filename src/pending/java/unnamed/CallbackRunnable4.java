/*
 * A task that, when run, reports a stored request failure to the listener of the stored
 * controller.
 */
package unnamed;

public final class CallbackRunnable4 implements Task2 {
    public final FullScreenAdController adSession;
    public final DataSourceException error;

    public CallbackRunnable4(FullScreenAdController fullScreenAdController, DataSourceException dataSourceException) {
        this.adSession = fullScreenAdController;
        this.error = dataSourceException;
    }

    @Override
    public final void onRun() {
        DataSourceException dataSourceException = this.error;
        // getClass() throws NullPointerException if the stored error is null, before any listener
        // is called.
        dataSourceException.getClass();
        RequestCallback requestCallback = this.adSession.listener;
        // If no listener is set, the failure is dropped silently.
        if (requestCallback != null) {
            requestCallback.onRequestFailed(this.adSession, dataSourceException);
        }
    }
}
