/*
 * Delivers a stored load result to a full-screen ad controller's listener when run.
 */
package unnamed;

public final class DeferredNotifyTask implements ErrorLoggingObserver {
    public final FullScreenAdController owner;
    public final LoadResult2 event;

    public DeferredNotifyTask(FullScreenAdController fullScreenAdController, LoadResult2 loadResult2) {
        this.owner = fullScreenAdController;
        this.event = loadResult2;
    }

    @Override
    public final void onRun() {
        // The listener is read at run time, not at construction, so whatever listener is set at
        // that moment decides the outcome; if none is set, the result is dropped.
        FullScreenAdController owner = this.owner;
        RequestCallback listener = owner.listener;
        if (listener != null) {
            listener.onResult(owner, this.event);
        }
    }
}
