package unnamed;

import app.sdk.core.network.api.record.RecordApiHandler;

import kotlin.jvm.functions.Function0;

public final class SyncChainFactory extends FunctionBase implements Function0 {
    public static final SyncChainFactory INSTANCE = new SyncChainFactory(0);

    @Override
    public final Object invoke() {
        SynchronizedLazy workManager = ServiceLocator.workManager;
        SynchronizedLazy managerConfig = ManagerConfigHolder.managerConfig;
        // ProviderHolder comes from ManagerConfigHolder rather than ServiceLocator;
        // NonNullHolderFactory reads the same lazy.
        ProviderHolder managerService = (ProviderHolder) ManagerConfigHolder.managerService.getValue();
        RequestMapper repository = ServiceLocator.getRepository();
        FileStorage handler = ServiceLocator.getHandle();
        VisitorRepository executor = (VisitorRepository) ServiceLocator.executor.getValue();
        SettingsStore cache = (SettingsStore) ServiceLocator.cache.getValue();
        SynchronizedLazy defaults = LazyDefaults.defaults;
        String[] entries = StringTables.entries;
        // Builds the RecordApiHandler stored in ServiceLocator.syncPipeline. Its arguments are
        // managerService, RequestMapper, FileStorage, VisitorRepository and SettingsStore, in
        // constructor order.
        return new RecordApiHandler(managerService, repository, handler, executor, cache);
    }

    public SyncChainFactory(int i) {
        super(i);
    }
}
