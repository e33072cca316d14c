/*
 * Runs one of two deferred calls with three stored values. Identifier 0 calls
 * QueryInterceptorDatabase.i with the instance, a String and a List. Any other identifier calls
 * WorkerUpdater.b with a SettableFuture, a WorkManagerImpl and a WorkRequest.
 */
package unnamed;

public class DispatchRunnable27 implements Runnable {
    public DispatchRunnable27(Object instance, int identifier, Object secondary, Object tertiary) {
        // secondary and tertiary become the second and third arguments of whichever call run
        // makes.
        this.someOtherVariable = tertiary;
        this.identifier = identifier;
        this.instance = instance;
        this.op = secondary;
    }

    @Override
    public void run() {
        switch (this.identifier) {
            default:
                androidx.work.impl.WorkerUpdater.b((androidx.work.impl.utils.futures.SettableFuture) this.instance, (androidx.work.impl.WorkManagerImpl) this.op, (androidx.work.WorkRequest) this.someOtherVariable);
                break;
            case 0:
                androidx.room.QueryInterceptorDatabase.i((androidx.room.QueryInterceptorDatabase) this.instance, (String) this.op, (java.util.List) this.someOtherVariable);
                break;
        }
    }

    public final Object op;
    public final Object someOtherVariable;
    public final int identifier;
    public final Object instance;
}
