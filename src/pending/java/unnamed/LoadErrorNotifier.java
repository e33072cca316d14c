/*
 * Holds the details of a failed or canceled load so they can be delivered later to each registered
 * listener as a single onLoadError call.
 */
package unnamed;

import java.io.IOException;

public final class LoadErrorNotifier implements ListenerAction {
    public final LoadInfo loadEventInfo;
    public final LoadEventListener.EventDispatcher eventInfo;
    public final MediaLoadInfo mediaLoadData;
    public final IOException exception;
    public final boolean wasCanceled;

    public LoadErrorNotifier(LoadEventListener.EventDispatcher eventInfo, LoadInfo loadEventInfo, MediaLoadInfo mediaLoadData, IOException exception, boolean wasCanceled) {
        this.eventInfo = eventInfo;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.exception = exception;
        this.wasCanceled = wasCanceled;
    }

    @Override // unnamed.ListenerAction
    public final void accept(Object listenerObject) {
        LoadEventListener listener = (LoadEventListener) listenerObject;
        LoadEventListener.EventDispatcher dispatcher = this.eventInfo;
        // The window index and media period id are read from the dispatcher when the event is
        // delivered, not when it is constructed, so changes made before delivery are seen.
        listener.onLoadError(dispatcher.windowIndex, dispatcher.mediaPeriodId, this.loadEventInfo, this.mediaLoadData, this.exception, this.wasCanceled);
    }
}
