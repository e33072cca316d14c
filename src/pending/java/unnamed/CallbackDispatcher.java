/*
 * Routes one Kotlin function call to one of four actions picked by the kind given at construction,
 * with target cast to the type that action expects.
 */
package unnamed;

import com.google.firebase.datastorage.JavaDataStorage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackDispatcher implements Function1 {
    public final Object target;
    public final int kind;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                CompletableTask task = (CompletableTask) this.target;
                Throwable error = (Throwable) argument;
                // A null argument counts as normal completion and does nothing; an error fails the
                // task only if it has not already completed.
                if (error != null && !task.isCompleted()) {
                    task.completeExceptionally(error);
                }
                return Unit.INSTANCE;
            case 1:
                ResourceHandle handle = (ResourceHandle) this.target;
                Throwable cause = (Throwable) argument;
                // The cause is ignored; the handle is disposed for any argument, null included.
                handle.dispose();
                return Unit.INSTANCE;
            case 2:
                return JavaDataStorage.b((JavaDataStorage) this.target, (StorageEvent) argument);
            default:
                // Every kind above 2 lands here; unboxing means a null argument throws
                // NullPointerException.
                return com.inmobi.media.tx.a((com.inmobi.media.tx) this.target, ((Boolean) argument).booleanValue());
        }
    }
}
