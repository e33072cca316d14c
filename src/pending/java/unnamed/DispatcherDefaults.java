/*
 * Exposes two static dispatchers. The default one is chosen once at class initialization from a
 * scheduler flag: the scheduler instance or a common pool. The fallback is the scheduler's
 * blocking dispatcher.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DispatcherDefaults {

    @NotNull
    public static final BlockingDispatcher fallbackDispatcher;

    @NotNull
    public static final CoroutineDispatcher2 defaultDispatcher = CoroutineSchedulerConfig.enabled ? SchedulerDispatcher.instance : CommonPoolDispatcher.instance;

    static {
        int parallelism = SchedulerSettings.parallelism;
        SchedulerDispatcher.instance.getClass();
        fallbackDispatcher = SchedulerDispatcher.blocking;
    }
}
