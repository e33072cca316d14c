/*
 * Releases the stored object when run. It is cast to Dismissable only at that point, so a wrong
 * type fails at run time rather than at construction.
 */
package unnamed;

public final class ReleaseTask implements Task2 {
    public final Object dismissable;

    public ReleaseTask(Object obj) {
        this.dismissable = obj;
    }

    @Override
    public final void onRun() {
        ((Dismissable) this.dismissable).release();
    }
}
