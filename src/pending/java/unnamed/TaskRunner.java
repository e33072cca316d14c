/*
 * Runs one of ten deferred tasks, picked by kind, using a target and an argument captured at
 * construction. Kind 4 loads one unit of an ad waterfall: it skips the rest when the cache is full
 * and already holds an ad priced at least as high, and otherwise it creates the ad, tags it and
 * starts its load. Kind 5 finishes a pending operation and reports success or failure to its
 * callback, and kind 7 forwards estimated revenue. The other kinds report a track change to a
 * playback session or pass target and argument to static helpers.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.TrackChangeEvent;
import android.text.TextUtils;
import android.view.View;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.gms.ads.AdValue;
import com.ironsource.Ha;
import com.ironsource.I2;
import com.unity3d.mediation.LevelPlayAdInfo;

import io.bidmachine.AdsFormat;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.Waterfall;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class TaskRunner implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunner(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                AppLovinAdServiceImpl.e((AppLovinAdLoadListener) obj2, (com.applovin.impl.sdk.ad.b) obj);
                return;
            case 1:
                Ha.r((LevelPlayAdInfo) obj2, (Ha) obj);
                return;
            case 2:
                I2.R((I2) obj2, (Map) obj);
                return;
            // Reports the track change to the platform playback session that the reporter holds.
            case 3:
                ((PlaybackMetricsReporter) obj2).playbackSession.reportTrackChangeEvent((TrackChangeEvent) obj);
                return;
            case 4:
                GamWaterfallLoader gamWaterfallLoader = (GamWaterfallLoader) obj2;
                Waterfall.Configuration.AdUnit adUnit = (Waterfall.Configuration.AdUnit) obj;
                String str = gamWaterfallLoader.waterfallId;
                DebugLabel debugLabel = gamWaterfallLoader.label;
                FormatResolver formatResolver = gamWaterfallLoader.cache;
                AdsFormat adsFormat = gamWaterfallLoader.format;
                StoredAd cachedAd = formatResolver.getCachedAd(adsFormat);
                // Skips when a cached ad exists, this unit's price is no higher than the cached
                // one's, and the cache already holds maxLoadCount ads. Example: cached price 2.0,
                // unit price 1.5, count 3 with a maximum of 3 skips; a unit price of 2.5 loads
                // instead.
                if (cachedAd != null && adUnit.getPrice() <= cachedAd.adUnit.getPrice() && formatResolver.getCachedCount(adsFormat) >= gamWaterfallLoader.maxLoadCount) {
                    Logger.debug(debugLabel, new SkipLogMessage(gamWaterfallLoader));
                    // Marks this unit and every unit still in the pending queue as skipped, then
                    // finishes the waterfall.
                    gamWaterfallLoader.addAdUnitResult(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null);
                    Iterator it = ((ConcurrentLinkedQueue) gamWaterfallLoader.pending).iterator();
                    while (it.hasNext()) {
                        gamWaterfallLoader.addAdUnitResult((Waterfall.Configuration.AdUnit) it.next(), Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null);
                    }
                    gamWaterfallLoader.finishWaterfall();
                    return;
                }
                try {
                    StoredAd ad = gamWaterfallLoader.listener.createAd(gamWaterfallLoader.config, gamWaterfallLoader.scheduler, gamWaterfallLoader.format, adUnit, gamWaterfallLoader.new LoadCallback());
                    // When no ad is created, this unit is recorded as skipped with a reason and
                    // the waterfall moves on to the next unit.
                    if (ad == null) {
                        Logger.debug(debugLabel, new LogMessage(gamWaterfallLoader, 6));
                        gamWaterfallLoader.addAdUnitResult(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, MessageFormatter.fromMessage("Can't create InternalAd"));
                        gamWaterfallLoader.loadNextAdUnit(null);
                        return;
                    }
                    ConcurrentHashMap concurrentHashMap = ad.extras;
                    // Both ids are added only when the waterfall id is non-empty;
                    // TextUtils.isEmpty also treats null as empty.
                    if (!TextUtils.isEmpty(str)) {
                        concurrentHashMap.put("gam_waterfall_id", str);
                        concurrentHashMap.put("gam_ad_unit_id", adUnit.getAdUnitId());
                    }
                    Context context = gamWaterfallLoader.context;
                    GamWaterfallLoader.AdUnitCallback adUnitCallback = gamWaterfallLoader.new AdUnitCallback();
                    Logger.debug(ad.label, new LogMessage(ad, 2));
                    // Passing the application context keeps the posted task from holding on to a
                    // shorter-lived context.
                    Context applicationContext = context.getApplicationContext();
                    // The load goes to ThreadUtils.post with the unit callback, and the start
                    // event is tracked once that call returns.
                    ThreadUtils.post(new DispatchTask(ad, 2, applicationContext, adUnitCallback));
                    gamWaterfallLoader.trackEvent(TrackEventType.AdUnitLoadStart, ad.adUnit, ad, null);
                    return;
                } catch (Throwable th) {
                    Logger.error(th);
                    gamWaterfallLoader.addAdUnitResult(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, MessageFormatter.fromException("Exception loading InternalAd object", th));
                    gamWaterfallLoader.loadNextAdUnit(null);
                    return;
                }
            case 5:
                PendingOperation pendingOperation = (PendingOperation) obj2;
                OperationResult operationResult = (OperationResult) obj;
                OperationCallback callback = pendingOperation.callback;
                try {
                    // prepare runs before the result is stored. A Throwable from prepare, or from
                    // onSuccess itself, goes to onFailure wrapped in DataSourceException, so a
                    // throwing onSuccess is followed by onFailure.
                    pendingOperation.prepare();
                    pendingOperation.result = operationResult;
                    callback.onSuccess(pendingOperation);
                } catch (Throwable th2) {
                    AdUtils.logError(th2);
                    callback.onFailure(pendingOperation, new DataSourceException(th2));
                }
                return;
            case 6:
                com.vungle.ads.internal.session.b.a((File) obj2, (String) obj);
                return;
            case 7:
                GoogleAdLoader.PaidEventListener paidEventListener = (GoogleAdLoader.PaidEventListener) obj2;
                // Converts the ad value to an estimated price before it reaches the revenue
                // callback.
                paidEventListener.callback.onRevenue(AdRequestMapper.toEstimatedPrice((AdValue) obj));
                return;
            case 8:
                com.applovin.impl.sdk.l.m((com.applovin.impl.sdk.l) obj2, (String) obj);
                return;
            // Any kind outside 0 to 8 lands here.
            default:
                com.chartboost.sdk.impl.m.a((com.chartboost.sdk.impl.m) obj2, (View) obj);
                return;
        }
    }
}
