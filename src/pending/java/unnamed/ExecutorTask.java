/*
 * Runnable that does one of two jobs, chosen by the constructor used. For a work handle it only
 * null-checks the host's callback. For a serial queue it hands processQueue to that queue's
 * executor. The kind field, 0 or 1, selects the branch.
 */
package unnamed;

public final class ExecutorTask implements Runnable {
    public final int kind;
    public final Object target;

    public ExecutorTask(WorkHandle workHandle, WorkRequest workRequest) {
        this.kind = 0;
        this.target = workHandle;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // getClass is called only for its NullPointerException when the handle, its host or
            // the callback is null.
            case 0:
                ((WorkHandle) obj).host.callback.getClass();
                return;
            default:
                SerialExecutorQueue queue = (SerialExecutorQueue) obj;
                // The queue is not processed on the calling thread; the work is posted to the
                // queue's own executor.
                queue.executor.execute(() -> queue.processQueue());
                return;
        }
    }

    public ExecutorTask(SerialExecutorQueue queue) {
        this.kind = 1;
        this.target = queue;
    }
}
