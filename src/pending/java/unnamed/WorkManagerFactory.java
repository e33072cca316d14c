package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class WorkManagerFactory extends FunctionBase implements Function0 {
    public static final WorkManagerFactory INSTANCE = new WorkManagerFactory(0);

    @Override
    public final Object invoke() {
        Context ctx = AppContextHolder.getContext();
        EventListener eventListener = (EventListener) ServiceLocator.listener.getValue();
        LoadCoordinator taskRunner = (LoadCoordinator) ServiceLocator.taskRunner.getValue();

        ConfigHolder manager = new ConfigHolder();

        // WorkManager is probed by class name, so no class from that library is referenced when it
        // is absent.
        boolean workManagerAvailable = ClassPresenceCache.isClassAvailable("androidx.work.WorkManager", false);
        // CoroutineWorker is probed only when WorkManager is present. Both must exist, or
        // AlarmJobScheduler is used instead.
        boolean coroutineWorkerAvailable = workManagerAvailable
                && ClassPresenceCache.isClassAvailable("androidx.work.CoroutineWorker", false);

        Object jobScheduler;

        if (workManagerAvailable && coroutineWorkerAvailable) {
            jobScheduler = new WorkManagerJobScheduler(ctx, eventListener);
        } else {
            jobScheduler = new AlarmJobScheduler(ctx, eventListener);
        }

        manager.cachedConfig = jobScheduler;
        return manager;
    }

    public WorkManagerFactory(int i) {
        super(i);
    }
}
