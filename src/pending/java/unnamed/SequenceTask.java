/*
 * Task that runs three steps built from the same inputs in sequence mode, but only if the
 * session's name filter accepts the source config's names; otherwise it finishes immediately. The
 * result callback is wrapped in a LazyInvoker before being passed to the session.
 */
package unnamed;

import java.util.List;

public final class SequenceTask implements TaskListener {
    public final WaterfallConfig2 sourceConfig;
    public final List children;
    public final Continuations session;
    public final EventType2 listener;

    public SequenceTask(Continuations session, WaterfallConfig2 sourceConfig, EventType2 listener, List list) {
        this.session = session;
        this.sourceConfig = sourceConfig;
        this.listener = listener;
        this.children = list;
    }

    @Override
    public final void run(Continuations.ResultCallback resultCallback) {
        // getClass() throws NullPointerException for a null config or listener before any work
        // starts.
        this.sourceConfig.getClass();
        this.listener.getClass();
        Continuations session = this.session;
        if (session.nameFilter.accepts(this.sourceConfig.names)) {
            LazyInvoker lazyInvoker = new LazyInvoker(resultCallback, 0);
            // The list order, setup then pipeline then parallel dispatcher, is the order handed to
            // session.execute in Sequence mode. Each step shares the same session, config,
            // listener and children list.
            List steps = ListFactory.listOf(new TaskListener[]{
                    new SetupStep(session, sourceConfig, listener, this.children),
                    new PipelineStep(session, sourceConfig, listener, this.children),
                    new ParallelDispatcher(session, sourceConfig, listener, this.children)});
            session.execute(ExecutionMode.Sequence, steps, lazyInvoker);
        } else {
            resultCallback.onFinished();
        }
    }
}
