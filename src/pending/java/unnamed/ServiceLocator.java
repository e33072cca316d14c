package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Registry of lazily held components. Each field wraps one factory whose invoke builds the
 * component, and factories fetch their own dependencies through other fields here, so a new
 * dependency must not lead back to the component being built.
 */
public final class ServiceLocator {
    /**
     * Holds a ConfigHolder whose cachedConfig is the job scheduler chosen by WorkManagerFactory.
     */
    @NotNull
    public static final SynchronizedLazy workManager;
    public static final SynchronizedLazy taskRunner;
    @NotNull
    public static final SynchronizedLazy coordinator;
    /**
     * Holds a RecordApiHandler; LoadCoordinatorFactory reads it as an AdLoadListener.
     */
    @NotNull
    public static final SynchronizedLazy syncPipeline;
    @NotNull
    public static final SynchronizedLazy dataSource;
    @NotNull
    public static final SynchronizedLazy repository;
    @NotNull
    public static final SynchronizedLazy scheduler;
    @NotNull
    public static final SynchronizedLazy clock;
    @NotNull
    public static final SynchronizedLazy config;
    @NotNull
    public static final SynchronizedLazy requestQueue;
    @NotNull
    public static final SynchronizedLazy store;
    @NotNull
    public static final SynchronizedLazy jobFactory;
    @NotNull
    public static final SynchronizedLazy tracker;
    @NotNull
    public static final SynchronizedLazy dispatcher;
    @NotNull
    public static final SynchronizedLazy linker;
    @NotNull
    public static final SynchronizedLazy cleaner;
    /**
     * Built with false; enabledFlagPolicy below holds a separate FlagPolicy built with true.
     */
    @NotNull
    public static final SynchronizedLazy flagPolicy;
    @NotNull
    public static final SynchronizedLazy enabledFlagPolicy;
    @NotNull
    public static final SynchronizedLazy logger;
    @NotNull
    public static final SynchronizedLazy prefs;
    @NotNull
    public static final SynchronizedLazy settings;
    @NotNull
    public static final SynchronizedLazy stateStore;
    @NotNull
    public static final SynchronizedLazy cache;
    @NotNull
    public static final SynchronizedLazy executor;
    @NotNull
    public static final SynchronizedLazy reporter;
    @NotNull
    public static final SynchronizedLazy monitor;
    @NotNull
    public static final SynchronizedLazy resolver;
    @NotNull
    public static final SynchronizedLazy engine;
    @NotNull
    public static final SynchronizedLazy builder;
    @NotNull
    public static final SynchronizedLazy handle;
    @NotNull
    public static final SynchronizedLazy binder;
    @NotNull
    public static final SynchronizedLazy listener;
    @NotNull
    public static final SynchronizedLazy wrapper;
    @NotNull
    public static final SynchronizedLazy bridge;
    @NotNull
    public static final SynchronizedLazy options;
    @NotNull
    public static final SynchronizedLazy helper;
    @NotNull
    public static final SynchronizedLazy gateway;
    @NotNull
    public static final SynchronizedLazy exporter;
    @NotNull
    public static final SynchronizedLazy session;
    @NotNull
    public static final SynchronizedLazy processor;
    @NotNull
    public static final SynchronizedLazy validator;
    @NotNull
    public static final SynchronizedLazy handler;
    @NotNull
    public static final SynchronizedLazy notifier;
    @NotNull
    public static final SynchronizedLazy defaultOptions;

    static {
        // Field names do not match the types built. The factory on each line decides the type, and
        // every consumer casts getValue to that type, so changing what a factory returns means
        // updating those casts.
        workManager = LazyFactory.lazyUnsafe(WorkManagerFactory.INSTANCE);
        taskRunner = LazyFactory.lazyUnsafe(LoadCoordinatorFactory.INSTANCE);
        coordinator = LazyFactory.lazyUnsafe(PipelineCoordinatorFactory.INSTANCE);
        syncPipeline = LazyFactory.lazyUnsafe(SyncChainFactory.INSTANCE);
        // Builds a NonNullHolder from ManagerConfigHolder.managerService, which is kept outside
        // this class.
        dataSource = LazyFactory.lazyUnsafe(NonNullHolderFactory.INSTANCE);
        repository = LazyFactory.lazyUnsafe(RequestMapperFactory.INSTANCE);
        // scheduler holds a CrashTrackingHandler and clock holds a ThreadHandler.
        scheduler = LazyFactory.lazyUnsafe(CrashTrackingHandlerFactory.INSTANCE);
        clock = LazyFactory.lazyUnsafe(ThreadHandlerFactory.INSTANCE);
        config = LazyFactory.lazyUnsafe(AppConfigFactory.INSTANCE);
        requestQueue = LazyFactory.lazyUnsafe(RequestQueueFactory.INSTANCE);
        store = LazyFactory.lazyUnsafe(InMemoryStoreFactory.INSTANCE);
        jobFactory = LazyFactory.lazyUnsafe(ActivityTrackerFactory.INSTANCE);
        tracker = LazyFactory.lazyUnsafe(StateHolderFactory.INSTANCE);
        dispatcher = LazyFactory.lazyUnsafe(EventDispatcherFactory.INSTANCE);
        linker = LazyFactory.lazyUnsafe(ViewLinkerFactory.INSTANCE);
        cleaner = LazyFactory.lazyUnsafe(DataCleanerFactory.INSTANCE);
        flagPolicy = LazyFactory.lazyUnsafe(DisabledFlagPolicyFactory.INSTANCE);
        enabledFlagPolicy = LazyFactory.lazyUnsafe(EnabledFlagPolicyFactory.INSTANCE);
        logger = LazyFactory.lazyUnsafe(LogWriterFactory.INSTANCE);
        prefs = LazyFactory.lazyUnsafe(PreferencesStoreFactory.INSTANCE);
        settings = LazyFactory.lazyUnsafe(SettingsProviderFactory.INSTANCE);
        // stateStore holds a SensitivityMaskManager, cache a SettingsStore and executor a
        // VisitorRepository.
        stateStore = LazyFactory.lazyUnsafe(SensitivityMaskManagerFactory.INSTANCE);
        cache = LazyFactory.lazyUnsafe(SettingsStoreFactory.INSTANCE);
        executor = LazyFactory.lazyUnsafe(VisitorRepositoryFactory.INSTANCE);
        reporter = LazyFactory.lazyUnsafe(CrashReporterFactory.INSTANCE);
        monitor = LazyFactory.lazyUnsafe(NetworkProbeFactory.INSTANCE);
        resolver = LazyFactory.lazyUnsafe(LifecycleResolverFactory.INSTANCE);
        // engine, builder and handle back getEngine, getBuilder and getHandle below.
        engine = LazyFactory.lazyUnsafe(SessionManagerFactory.INSTANCE);
        builder = LazyFactory.lazyUnsafe(ScreenTrackerFactory.INSTANCE);
        handle = LazyFactory.lazyUnsafe(FileStorageFactory.INSTANCE);
        binder = LazyFactory.lazyUnsafe(SessionConfigStorageFactory.INSTANCE);
        listener = LazyFactory.lazyUnsafe(EventListenerFactory.INSTANCE);
        wrapper = LazyFactory.lazyUnsafe(EventWrapperFactory.INSTANCE);
        bridge = LazyFactory.lazyUnsafe(NativeBridgeFactory.INSTANCE);
        options = LazyFactory.lazyUnsafe(SetupOptionsFactory.INSTANCE);
        helper = LazyFactory.lazyUnsafe(SessionRequestRecorderFactory.INSTANCE);
        gateway = LazyFactory.lazyUnsafe(NetworkCallbackHolderFactory.INSTANCE);
        // the returned lazy is not kept
        LazyFactory.lazyUnsafe(EventSinkFactory.INSTANCE);
        exporter = LazyFactory.lazyUnsafe(HexColorFormatterFactory.INSTANCE);
        session = LazyFactory.lazyUnsafe(ViewBoundsHelperFactory.INSTANCE);
        processor = LazyFactory.lazyUnsafe(EventProcessorFactory.INSTANCE);
        validator = LazyFactory.lazyUnsafe(CoroutineInitializerFactory.INSTANCE);
        handler = LazyFactory.lazyUnsafe(EventDetectionHandlerFactory.INSTANCE);
        notifier = LazyFactory.lazyUnsafe(LayoutListenerHolderFactory.INSTANCE);
        defaultOptions = LazyFactory.lazyUnsafe(DefaultOptionsFactory.INSTANCE);
    }

    /**
     * The cast in each getter must match the type its factory returns; a mismatch shows up as a
     * ClassCastException at the call.
     */
    @NotNull
    public static FileStorage getHandle() {
        return (FileStorage) handle.getValue();
    }

    @NotNull
    public static ScreenTracker getBuilder() {
        return (ScreenTracker) builder.getValue();
    }

    @NotNull
    public static SessionManager getEngine() {
        return (SessionManager) engine.getValue();
    }

    @NotNull
    public static PipelineCoordinator getCoordinator() {
        return (PipelineCoordinator) coordinator.getValue();
    }

    @NotNull
    public static RequestMapper getRepository() {
        return (RequestMapper) repository.getValue();
    }
}
