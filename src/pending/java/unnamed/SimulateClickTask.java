package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class SimulateClickTask implements ErrorLoggingObserver {
    public final Object view;
    public final BezierConfig params;
    public final CoroutineScope scope;

    public SimulateClickTask(Object obj, CoroutineScope coroutineScope, BezierConfig bezierConfig) {
        this.view = obj;
        this.params = bezierConfig;
        this.scope = coroutineScope;
    }

    /**
     * Runs when posted. view must be an AdViewController, or the cast throws.
     */
    @Override
    public final void onRun() {
        AdViewController adViewController = (AdViewController) this.view;
        BezierConfig bezierConfig = this.params;
        adViewController.setListener(bezierConfig);
    }
}
