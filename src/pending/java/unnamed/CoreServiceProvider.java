/*
 * Builds a new CoreServices on each get() call. Its inputs are a scheduled executor, two shared
 * static executors, the application context and the settings provider.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class CoreServiceProvider implements ValueProvider {
    public final InstanceSource scheduler;
    public final ContextModule contextProvider;
    public final SettingsProvider settings;

    public CoreServiceProvider(ProviderFactory scheduler, ContextModule contextProvider, SettingsProvider settings) {
        this.scheduler = scheduler;
        this.contextProvider = contextProvider;
        this.settings = settings;
    }

    @Override
    public final CoreServices get() {
        final ScheduledExecutorService executor = (ScheduledExecutorService)scheduler.get();
        final AdExecutor udfThreads = AdExecutors.primaryExecutor;
        ProviderChecks.checkNotNull(udfThreads);
        final AdExecutor ioThreads = AdExecutors.secondaryExecutor;
        ProviderChecks.checkNotNull(ioThreads);

        // The context comes from the module's context source, which must also implement
        // ContextHolder for this cast to succeed.
        InstanceSource appProvider = (InstanceSource) this.contextProvider.contextSource;
        ContextHolder contextInterface = (ContextHolder)appProvider;
        Context context = contextInterface.getContext();
        ProviderChecks.checkNotNull(udfThreads);

        // The SignalCollector shares the primary executor. Settings are passed through
        // ProviderFactory.asLazy instead of being resolved here.
        return new CoreServices(executor, udfThreads, ioThreads, new SignalCollector(context, udfThreads), ProviderFactory.asLazy(this.settings));
    }
}
