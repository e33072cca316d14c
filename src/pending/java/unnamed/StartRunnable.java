/*
 * Task that, when run, casts its target to Startable and calls start with the stored argument. A
 * target that is not a Startable throws ClassCastException at that point.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class StartRunnable implements Task2 {
    public final Object target;
    public final String argument;
    public final CoroutineScope scope;

    public StartRunnable(Object obj, CoroutineScope scope, String argument) {
        this.target = obj;
        this.argument = argument;
        this.scope = scope;
    }

    @Override
    public final void onRun() {
        Startable startableTarget = (Startable) target;
        startableTarget.start(argument);
    }
}
