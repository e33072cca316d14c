/*
 * Produces an asynchronous app set ID signal, reported under signal id 11, with each step gated by
 * config flags read through zzba.zzc(). If the signal is off, the result is an immediate
 * AppSetIdSignal(null, -1). Without the fallback flag, the client's task is chained through
 * AppSetIdInfoMapper. With it, the task comes from AppSetIdCache or the client, is mapped, may get
 * a timeout, and has its Exceptions handled by AppSetIdFallback on executor.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AppSetIdInfoFetcher implements SignalSource {
    public AppSetIdClient appSetIdClient;
    public final Context context;
    public final ConfigProvider configProvider;
    public final ScheduledExecutorService scheduler;
    public final TaskExecutor executor;

    public AppSetIdInfoFetcher(Context context, ConfigProvider configProvider, ScheduledExecutorService scheduler, TaskExecutor executor) {
        // With the cache enabled at construction no client is made here; client() makes and keeps
        // one when a getSignal path that needs it is taken.
        if (!((Boolean) zzba.zzc().a(ConfigFlags.appSetIdCacheEnabled)).booleanValue()) {
            appSetIdClient = AppSet.getClient(context);
        }
        this.context = context;
        this.configProvider = configProvider;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    /**
     * Creates the client on first use and reuses it afterwards, covering the case where the
     * constructor skipped creation.
     */
    private AppSetIdClient client() {
        if (this.appSetIdClient == null) {
            this.appSetIdClient = AppSet.getClient(this.context);
        }
        return this.appSetIdClient;
    }

    @Override
    public final AsyncResult getSignal() {
        // The signal needs appSetIdSignalEnabled true and appSetIdSignalDisabled false; any other
        // combination falls through to the immediate empty signal below.
        if (((Boolean) zzba.zzc().a(ConfigFlags.appSetIdSignalEnabled)).booleanValue() && !((Boolean) zzba.zzc().a(ConfigFlags.appSetIdSignalDisabled)).booleanValue()) {
            if (!((Boolean) zzba.zzc().a(ConfigFlags.appSetIdFallbackEnabled)).booleanValue()) {
                return FutureUtils.chain(TaskFutures.fromTask(client().getAppSetIdInfo()), AppSetIdInfoMapper.INSTANCE, AdExecutors.transformExecutor);
            }
            Task appSetIdInfo;
            if (((Boolean) zzba.zzc().a(ConfigFlags.appSetIdCacheEnabled)).booleanValue()) {
                // load runs before cachedTask is read under AppSetIdCache.lock, and the task read
                // can still be null, which the check below turns into the empty signal.
                AppSetIdCache.load(this.context, false);
                synchronized (AppSetIdCache.lock) {
                    appSetIdInfo = AppSetIdCache.cachedTask;
                }
            } else {
                appSetIdInfo = client().getAppSetIdInfo();
            }
            if (appSetIdInfo == null) {
                return FutureUtils.immediate(new AppSetIdSignal(null, -1));
            }
            AsyncResult result = FutureUtils.transform(TaskFutures.fromTask(appSetIdInfo), CachedAppSetIdInfoMapper.INSTANCE, AdExecutors.transformExecutor);
            // The timeout length is appSetIdTimeoutMs, applied in milliseconds and scheduled on
            // scheduler.
            if (((Boolean) zzba.zzc().a(ConfigFlags.appSetIdTimeoutEnabled)).booleanValue()) {
                result = FutureUtils.withTimeout(result, ((Long) com.google.android.gms.ads.internal.client.zzba.zzc().a(ConfigFlags.appSetIdTimeoutMs)).longValue(), TimeUnit.MILLISECONDS, this.scheduler);
            }
            // Exceptions from the mapped result, after any timeout wrapping, go to
            // AppSetIdFallback, which is built with this fetcher and run on executor.
            return FutureUtils.catching(result, Exception.class, new AppSetIdFallback(this), this.executor);
        }
        return FutureUtils.immediate(new AppSetIdSignal(null, -1));
    }

    @Override
    public final int getSignalId() {
        return 11;
    }
}
