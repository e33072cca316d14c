/*
 * Acts as a task that, once started, runs the config's fallback list in parallel mode for the
 * stored event type and items. The result is reported to the caller's callback through a
 * CallbackAdapter.
 */
package unnamed;

import java.util.List;

public final class ParallelDispatcher implements TaskListener {
    public final Continuations continuations;
    public final WaterfallConfig2 config;
    public final EventType2 eventType;
    public final List items;

    public ParallelDispatcher(Continuations continuations, WaterfallConfig2 waterfallConfig2, EventType2 eventType2, List list) {
        this.continuations = continuations;
        this.config = waterfallConfig2;
        this.eventType = eventType2;
        this.items = list;
    }

    @Override // unnamed.TaskListener
    public final void start(Continuations.ResultCallback resultCallback) {
        WaterfallConfig2 waterfallConfig2 = this.config;
        // These calls throw NullPointerException for a null config or event type before any work
        // is started.
        waterfallConfig2.getClass();
        EventType2 eventType2 = this.eventType;
        eventType2.getClass();
        List list = waterfallConfig2.fallback;
        // Variant 0 of the adapter wraps the caller's callback.
        CallbackAdapter callbackAdapter = new CallbackAdapter(resultCallback, 0);
        this.continuations.execute(list, ExecutionMode.Parallel, eventType2, this.items, callbackAdapter);
    }
}
