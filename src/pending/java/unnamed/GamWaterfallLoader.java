/*
 * Runs one GAM waterfall pass: run starts it at most once at a time, then ad units are taken from
 * the pending queue one by one and scheduled on the TaskScheduler after an optional delay. The two
 * AdUnitCallback methods each track events, record a result entry and call loadNextAdUnit again,
 * so the queue is walked one unit after another. When the queue empties or scheduling fails,
 * finishWaterfall marks the loader idle, updates the shared WaterfallManager counters and, if the
 * manager has a valid refresh URL, sends a Waterfall.Result built from the recorded results plus
 * the cached ads of the same format. The running flag, the results queue and the FormatResolver
 * cache, guarded by its lock, are the state shared across these calls.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.Struct;
import com.explorestack.protobuf.UInt32Value;
import com.explorestack.protobuf.Value;

import io.bidmachine.AdsFormat;
import io.bidmachine.AdsType;
import io.bidmachine.ExtraParamsManager;
import io.bidmachine.TrackEventType;
import io.bidmachine.ads.networks.gam_dynamic.GAMAdapter;
import io.bidmachine.protobuf.Waterfall;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GamWaterfallLoader
implements Runnable {
    /**
     * Makes run return at once while a pass is in progress; finishWaterfall clears it.
     */
    @NonNull
    @VisibleForTesting
    public final AtomicBoolean running;
    @NonNull
    public final Context context;
    @NonNull
    public final NetworkConfig config;
    @NonNull
    public final WaterfallListener listener;
    @NonNull
    public final FormatResolver cache;
    @NonNull
    public final EventTracker tracker;
    @NonNull
    public final TaskScheduler scheduler;
    @Nullable
    public final String waterfallId;
    @NonNull
    public final AdsFormat format;
    @NonNull
    public final WaterfallTimer timer;
    /**
     * Ad units still to try, in the iteration order of the list given to the constructor;
     * loadNextAdUnit polls from the head.
     */
    @NonNull
    @VisibleForTesting
    public final ConcurrentLinkedQueue pending;
    /**
     * Result entries appended by addAdUnitResult as units succeed or fail, later sent as
     * adUnitResults by finishWaterfall.
     */
    @NonNull
    @VisibleForTesting
    public final ConcurrentLinkedQueue results;
    /**
     * Per-format capacity of the cache; onAdUnitLoaded evicts or rejects once the format's count
     * reaches it.
     */
    @VisibleForTesting
    public final int maxLoadCount;
    /**
     * Listener shared with the WaterfallManager; onAdUnitLoaded sets its loaded flag and
     * finishWaterfall reads it to decide whether to count a failed load.
     */
    @NonNull
    public final WaterfallManager.LoaderListener state;
    @NonNull
    public final DebugLabel logLabel;

    public GamWaterfallLoader(@NonNull Context context, @NonNull GAMAdapter.a_2 config, @NonNull AdsFormat adsFormat, @NonNull WaterfallListener listener, @NonNull DefaultWaterfallTimer timer, @NonNull FormatResolver formatResolver, @NonNull AdEventTracker tracker, @NonNull TaskScheduler scheduler, @Nullable String waterfallId, @NonNull LinkedList adUnits, int maxLoadCount, @NonNull WaterfallManager.LoaderListener state) {
        this.logLabel = new DebugLabel("GAMDynamicWaterfallLoader");
        // Holds the application context rather than the caller's context, which may be a
        // short-lived Activity.
        this.context = context.getApplicationContext();
        this.config = config;
        this.format = adsFormat;
        this.listener = listener;
        this.timer = timer;
        this.cache = formatResolver;
        this.tracker = tracker;
        this.scheduler = scheduler;
        this.waterfallId = waterfallId;
        // Copies the given ad units, so later changes to the caller's list do not affect this
        // pass.
        this.pending = new ConcurrentLinkedQueue(adUnits);
        this.results = new ConcurrentLinkedQueue();
        this.maxLoadCount = maxLoadCount;
        this.state = state;
        this.running = new AtomicBoolean(false);
    }

    /**
     * Builds one Waterfall.Result.AdUnit from the configured unit and its outcome. Status and
     * price are always set; ad unit id and server params only when present; estimated price and ad
     * response only when priceInfo carries them; code and description only when error is given.
     */
    @VisibleForTesting
    public final void addAdUnitResult(@NonNull Waterfall.Configuration.AdUnit adUnit, @NonNull Waterfall.Result.AdUnit.Status status, @Nullable EstimatedPriceInfo priceInfo, @Nullable AdError2 error) {
        Waterfall.Result.AdUnit.Builder builder = Waterfall.Result.AdUnit.newBuilder().setStatus(status).setPrice(adUnit.getPrice());
        if (adUnit.getAdUnitId() != null) {
            builder.setAdUnitId(adUnit.getAdUnitId());
        }
        StringValue serverParams = adUnit.getServerParams();
        if (serverParams != null) {
            builder.setServerParams(serverParams);
        }
        if (priceInfo != null) {
            Waterfall.Result.EstimatedPrice estimatedPrice = priceInfo.estimatedPrice;
            if (estimatedPrice != null) {
                builder.setEstimatedPrice(estimatedPrice);
            }
            String adResponse = priceInfo.adResponse;
            // A null or empty ad response is left unset rather than stored as an empty
            // StringValue.
            if (!TextUtils.isEmpty(adResponse)) {
                builder.setAdResponse(StringValue.newBuilder().setValue(adResponse).build());
            }
        }
        if (error != null) {
            builder.setError(Waterfall.Result.AdUnit.Error.newBuilder().setCode(error.code).setDescription(error.description));
        }
        Waterfall.Result.AdUnit result = builder.build();
        this.results.add(result);
    }

    /**
     * Takes the next pending unit and schedules its load after its sleepTimeBefore plus
     * extraDelay; e.g. sleepTimeBefore 500 and extraDelay 200 pass a delay of 700 to the
     * scheduler.
     */
    @VisibleForTesting
    public final void loadNextAdUnit(@Nullable Long extraDelay) {
        ConcurrentLinkedQueue pending = this.pending;
        // An empty queue ends the pass; this is how the waterfall finishes after the last unit
        // succeeds or fails.
        if (pending.isEmpty()) {
            this.finishWaterfall();
            return;
        }
        Waterfall.Configuration.AdUnit adUnit = (Waterfall.Configuration.AdUnit)pending.poll();
        // poll can yield null if another thread drained the queue after the isEmpty check; the
        // recursive call then finds it empty and finishes.
        if (adUnit == null) {
            this.loadNextAdUnit(extraDelay);
            return;
        }
        // A missing sleepTimeBefore counts as 0, leaving only extraDelay.
        UInt32Value sleepTimeBefore = adUnit.hasSleepTimeBefore() ? adUnit.getSleepTimeBefore() : null;
        long delay = sleepTimeBefore != null ? sleepTimeBefore.getValue() : 0L;
        if (extraDelay != null) {
            delay += extraDelay;
        }
        LoadDelayLogMessage logMessage = new LoadDelayLogMessage(this, delay);
        LogRouter.logLazyTagged(this.logLabel, logMessage);
        TaskRunner task = new TaskRunner(4, this, adUnit);
        // If the scheduler refuses the task the pass ends at once, so the running flag and the
        // manager's loading flag are not left set.
        if (!this.scheduler.a(task, delay)) {
            this.finishWaterfall();
        }
    }

    /**
     * Ends the pass: it tracks WaterfallLoadFinish, clears running and the manager's loading flag,
     * counts a failed load when nothing loaded, then either sends the next-waterfall request or
     * calls onRequestFailed on the manager.
     */
    @VisibleForTesting
    public final void finishWaterfall() {
        LogRouter.logLazyTagged(this.logLabel, new MultiTaskCallback(this, 7));
        this.trackEvent(TrackEventType.WaterfallLoadFinish, null, null, null);
        this.running.set(false);
        WaterfallManager.LoaderListener state = this.state;
        ConcurrentLinkedQueue results = this.results;
        state.manager.loading.set(false);
        // failedLoads grows only while loaded is false; onAdUnitLoaded sets loaded and resets
        // failedLoads to 0.
        if (!state.loaded.get()) {
            state.manager.failedLoads.incrementAndGet();
        }
        WaterfallManager manager = state.manager;
        LogRouter.logLazyTagged(manager.logLabel, new ManagerLogMessage(manager, 5));
        // Without a non-empty refreshUrl that passes UrlUtils.isValidUrl, no request is built and
        // the manager's failure path runs instead.
        if (!TextUtils.isEmpty(manager.refreshUrl) && UrlUtils.isValidUrl(manager.refreshUrl)) {
            Waterfall.Result.Builder builder = Waterfall.Result.newBuilder()
                    .setFormat(StringValue.newBuilder().setValue(manager.format.getRemoteName()).build()).addAllAdUnitResults(results);
            String managerWaterfallId = manager.waterfallId;
            if (managerWaterfallId != null) {
                builder.setWaterfallId(managerWaterfallId);
            }
            FormatResolver adCache = manager.cache;
            AdsFormat managerFormat = manager.format;
            ArrayList cachedAdUnits = null;
            // The cache lock is held while stored ads are read, so onAdUnitLoaded cannot add or
            // remove entries partway through the snapshot.
            synchronized (adCache.lock) {
                if (!adCache.storedAds.isEmpty()) {
                    cachedAdUnits = new ArrayList<>();
                    ArrayList storedAds = adCache.storedAds;
                    int size = storedAds.size();
                    for (int i = 0; i < size; i++) {
                        StoredAd storedAd = (StoredAd)storedAds.get(i);
                        // Only ads of the manager's format are reported; ads of other formats stay
                        // in the cache unmentioned.
                        if (storedAd.format != managerFormat) {
                            continue;
                        }
                        Waterfall.Configuration.AdUnit adUnit = storedAd.adUnit;
                        Waterfall.Result.CachedAdUnit.Builder cachedBuilder = Waterfall.Result.CachedAdUnit.newBuilder()
                                .setPrice(adUnit.getPrice()).setFrozen(adCache.isFrozen(storedAd));
                        if (adUnit.getAdUnitId() != null) {
                            cachedBuilder.setAdUnitId(adUnit.getAdUnitId());
                        }
                        StringValue serverParams = adUnit.getServerParams();
                        if (serverParams != null) {
                            cachedBuilder.setServerParams(serverParams);
                        }
                        EstimatedPriceInfo priceInfo = storedAd.priceInfo;
                        if (priceInfo != null) {
                            Waterfall.Result.EstimatedPrice estimatedPrice = priceInfo.estimatedPrice;
                            if (estimatedPrice != null) {
                                cachedBuilder.setEstimatedPrice(estimatedPrice);
                            }
                            String adResponse = priceInfo.adResponse;
                            if (!TextUtils.isEmpty(adResponse)) {
                                cachedBuilder.setAdResponse(StringValue.newBuilder().setValue(adResponse).build());
                            }
                        }
                        cachedAdUnits.add(cachedBuilder.build());
                    }
                }
            }
            // cachedAdUnits stays null when the cache is empty and is empty when no ad matches the
            // format; in both cases no cached entries are added.
            if (cachedAdUnits != null && !cachedAdUnits.isEmpty()) {
                builder.addAllCachedAdUnits(cachedAdUnits);
            }
            Struct privateStruct = ExtraParamsManager.get().getPrivateStruct(manager.context);
            if (privateStruct != null) {
                builder.setExt(privateStruct);
            }
            StringValue managerServerParams = manager.serverParams;
            if (managerServerParams != null) {
                builder.setServerParams(managerServerParams);
            }
            // One RefreshCallback instance serves as both the result callback and the cancel
            // callback.
            WaterfallManager.RefreshCallback callback = manager.new RefreshCallback();
            NetworkRequest request = new WaterfallRequest(manager.refreshUrl, builder.build(), (int)manager.timeout);
            request.setCallback(callback);
            request.setCancelCallback(callback);
            // The request is handed to the manager's shared requestExecutor.
            request.request(WaterfallManager.requestExecutor);
            return;
        }
        manager.onRequestFailed("Request next waterfall failed (refreshUrl is null or empty or incorrect)");
    }

    /**
     * Reports one event carrying the network name, the ad unit's price, the stored ad's custom
     * params and this loader's waterfall id under gam_waterfall_id.
     */
    @VisibleForTesting
    public final void trackEvent(@NonNull TrackEventType trackEventType, @Nullable Waterfall.Configuration.AdUnit adUnit, @Nullable StoredAd storedAd, @Nullable AdError2 error) {
        String networkName = this.config.networkName;
        Double price = adUnit != null ? Double.valueOf(adUnit.getPrice()) : null;
        Struct.Builder builder = storedAd != null ? StructUtils.toStructBuilder(storedAd.customParams) : null;
        String waterfallId = this.waterfallId;
        // The extras struct is created just for the waterfall id when there is no stored ad, so
        // WaterfallLoadStart and WaterfallLoadFinish still carry it.
        if (!TextUtils.isEmpty(waterfallId)) {
            if (builder == null) {
                builder = Struct.newBuilder();
            }
            Value value = Value.newBuilder().setStringValue(waterfallId).build();
            builder.putFields("gam_waterfall_id", value);
        }
        EventReporter reporter = (AdEventTracker)this.tracker;
        EventConfiguration eventConfiguration = new DefaultEventConfiguration();
        AdsType adsType = this.format.getAdsType();
        // An error whose shouldTrack is false suppresses the event entirely; a null error is
        // always reported.
        if (error == null || error.shouldTrack) {
            // One timestamp fills both time arguments of reportEvent.
            long now = System.currentTimeMillis();
            Struct extras = builder != null ? builder.build() : null;
            int actionValue = trackEventType.getActionValue();
            // falls back to the tracker's own configuration when the default one does not report the event
            if (!EventReporter.reportEvent(eventConfiguration.getEventConfiguration(), actionValue, false, now, now, adsType, networkName, price, extras, error)) {
                EventReporter.reportEvent(reporter.configuration, actionValue, false, now, now, adsType, networkName, price, extras, error);
            }
        }
    }

    @Override
    public final void run() {
        // compareAndSet makes run a no-op while a pass is already active, so repeated or
        // concurrent calls cannot walk the queue twice.
        if (!this.running.compareAndSet(false, true)) {
            return;
        }
        DeadActivityEvent deadActivityEvent = new DeadActivityEvent(this, 5);
        LogRouter.logLazyTagged(this.logLabel, deadActivityEvent);
        this.trackEvent(TrackEventType.WaterfallLoadStart, null, null, null);
        // A null extraDelay means the first unit waits only for its own sleepTimeBefore.
        this.loadNextAdUnit(null);
    }

    @VisibleForTesting
    public final class WaterfallCallback
    implements LoadCallback {
    }

    /**
     * Receives the outcome of a single ad unit; both methods record a result and advance the
     * waterfall through loadNextAdUnit.
     */
    @VisibleForTesting
    public final class AdUnitCallback {

        /**
         * A failure is tracked as load finish with its error and as a loss, recorded as
         * STATUS_ERROR, and the ad is destroyed before the next unit is scheduled.
         */
        public final void onAdUnitFailed(@NonNull StoredAd storedAd, @NonNull AdError2 error) {
            Waterfall.Configuration.AdUnit adUnit = storedAd.adUnit;
            GamWaterfallLoader loader = GamWaterfallLoader.this;
            loader.trackEvent(TrackEventType.AdUnitLoadFinish, adUnit, storedAd, error);
            loader.trackEvent(TrackEventType.AdUnitLoss, storedAd.adUnit, storedAd, null);
            loader.addAdUnitResult(adUnit, Waterfall.Result.AdUnit.Status.STATUS_ERROR, null, error);
            // The destroy flag is true when the ad's status ordinal is 4 or higher.
            storedAd.destroy(storedAd.status.ordinal() >= 4);
            UInt32Value sleepTimeAfter = null;
            if (adUnit.hasSleepTimeAfter()) {
                sleepTimeAfter = adUnit.getSleepTimeAfter();
            }
            // The failed unit's sleepTimeAfter becomes the next unit's extra delay; e.g.
            // sleepTimeAfter 300 and a next sleepTimeBefore of 100 give a delay of 400.
            loader.loadNextAdUnit(sleepTimeAfter != null ? (long)sleepTimeAfter.getValue() : 0L);
        }

        /**
         * A success is tracked as load finish and win and recorded as STATUS_SUCCESS before the
         * cache is updated.
         */
        public final void onAdUnitLoaded(@NonNull StoredAd storedAd, @Nullable EstimatedPriceInfo priceInfo) {
            GamWaterfallLoader.this.trackEvent(TrackEventType.AdUnitLoadFinish, storedAd.adUnit, storedAd, null);
            GamWaterfallLoader.this.trackEvent(TrackEventType.AdUnitWin, storedAd.adUnit, storedAd, null);
            GamWaterfallLoader.this.addAdUnitResult(storedAd.adUnit, Waterfall.Result.AdUnit.Status.STATUS_SUCCESS, priceInfo, null);
            GamWaterfallLoader loader = GamWaterfallLoader.this;
            FormatResolver cache = loader.cache;
            int maxLoadCount = loader.maxLoadCount;
            StoredAd dequeued;
            boolean rejected = false;
            // when the cache for this format is full, the loaded ad only replaces a cheaper one and is otherwise not stored
            cacheUpdate: {
                synchronized (cache.lock) {
                    AdsFormat format = storedAd.format;
                    // With maxLoadCount 2 and cached ads priced 1.0 and 3.0, a new ad at 2.0
                    // evicts the 1.0 ad, an equal price of 1.0 also evicts it, and a new ad at 0.5
                    // is rejected.
                    if (cache.count(format) >= maxLoadCount) {
                        dequeued = cache.findCheapest(format);
                        // A null cheapest ad while at capacity also rejects the new ad.
                        if (dequeued == null || dequeued.adUnit.getPrice() > storedAd.adUnit.getPrice()) {
                            dequeued = null;
                            rejected = true;
                            break cacheUpdate;
                        }
                        LogRouter.logLazyTagged(cache.logLabel, new DelegatingCallback2(dequeued, 0));
                        cache.remove(dequeued);
                    } else {
                        dequeued = null;
                    }
                    cache.add(storedAd);
                }
            }
            // Evicted and rejected ads are destroyed after the lock is released, keeping destroy
            // calls outside the synchronized block.
            if (dequeued != null) {
                GamWaterfallLoader.this.trackEvent(TrackEventType.AdUnitCheapestDequeued, dequeued.adUnit, dequeued, null);
                dequeued.destroy(dequeued.status.ordinal() >= 4);
            }
            if (rejected) {
                storedAd.destroy(storedAd.status.ordinal() >= 4);
            }
            WaterfallManager.LoaderListener state = GamWaterfallLoader.this.state;
            // loaded is set and failedLoads reset even when a full cache rejected the ad.
            state.loaded.set(true);
            state.manager.failedLoads.set(0);
            // Loading continues after a success too, so the pass keeps trying units until the
            // queue runs out.
            GamWaterfallLoader.this.loadNextAdUnit(null);
        }
    }
}
