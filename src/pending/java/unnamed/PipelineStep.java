/*
 * Runs one pipeline step. It hands the config's secondary list and mode, the event type and the
 * stored streams to the session manager's execute, together with a forwarder that passes the
 * outcome on to the completion callback.
 */
package unnamed;

import java.util.List;

public final class PipelineStep implements TaskListener {
    public final Continuations sessionManager;
    public final WaterfallConfig2 period;
    public final EventType2 window;
    public final List streams;

    public PipelineStep(Continuations sessionManager, WaterfallConfig2 period, EventType2 window, List streams) {
        this.sessionManager = sessionManager;
        this.period = period;
        this.window = window;
        this.streams = streams;
    }

    @Override
    public final void run(Continuations.ResultCallback completion) {
        WaterfallConfig2 config = this.period;
        // The getClass() calls act as null checks: a null period or window throws
        // NullPointerException before any work starts.
        config.getClass();
        EventType2 modifiers = this.window;
        modifiers.getClass();
        List secondary = config.secondary;
        ExecutionMode secondaryMode = config.mode;
        ResultForwarder listener = new ResultForwarder(completion, 1);
        this.sessionManager.execute(secondary, secondaryMode, modifiers, this.streams, listener);
    }
}
