/*
 * An observer callback that, each time onRun is called, casts the held target to Dismissable and
 * releases it.
 */
package unnamed;

public final class TargetRunnable implements ErrorLoggingObserver {
    public final Object target;

    public TargetRunnable(Object target) {
       this.target = target;
    }

    @Override
    public final void onRun() {
       ((Dismissable)this.target).release();
    }
}
