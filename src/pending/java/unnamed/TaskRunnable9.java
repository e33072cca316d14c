/*
 * Task that, when run, casts its captured object to Dismissable and calls release.
 */
package unnamed;

public final class TaskRunnable9
implements Task2 {
    public final Object task;

    public TaskRunnable9(Object task) {
        this.task = task;
    }

    @Override
    public final void onRun() {
        ((Dismissable)this.task).release();
    }
}
