package unnamed;

/**
 * The target must be a Dismissable, which is checked only when the task runs.
 */
public final class ReleaseTask implements Task2 {
    public final Object target;

    public ReleaseTask(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onRun() {
        ((Dismissable) this.target).release();
    }
}
