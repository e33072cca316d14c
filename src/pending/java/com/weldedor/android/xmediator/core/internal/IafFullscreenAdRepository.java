/*
 * Loads fullscreen ads for one ad format by hooking an observer into every adapter loader and
 * suspending the caller until the first loader reports a source. Each fetchAd opens a new load
 * batch on the shared coordinator, attaches the observer, begins the batch, then starts
 * StartLoadLambda on the repository's own scope. The same adapters map, scope and coordinator are
 * also handed to the PromiseFactory2 loader built in the constructor. Config fetches only log, and
 * events are passed on to the event reporter.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.core.EitherKt;
import com.drabenex.xmediator.core.utils.SafeContinuation;
import com.drabenex.xmediator.core.utils.WrapCallbackKt;
import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import unnamed.CloseMessage;
import unnamed.RequireTargetValueToggle;
import unnamed.StartMessage;
import unnamed.ch0;
import unnamed.l91;
import unnamed.qqe;
import unnamed.ta1;
import unnamed.ua1;
import unnamed.va1;

public final class IafFullscreenAdRepository implements TrackingService {
    public final LinkedHashMap adapters;
    public final AdFormat placement;
    public final ta1 scope;
    public final EventReporter requestHandler;
    public final List entries;
    public final LoadCoordinator tracker;
    public final String logTag;
    public final PromiseFactory2 loader;
    public final IafRuleSelector limiter;

    public IafFullscreenAdRepository(AdFormat adFormat, EventReporter eventReporter, LinkedHashMap linkedHashMap, LinkedHashMap map, List list, CoroutineDispatchers coroutineDispatchers, LoadSettings loadSettings, ImpressionConfigFactory impressionConfigFactory, LoadCoordinator loadCoordinator) {
        // Throws NullPointerException at once for a null format, before any state is set.
        adFormat.getClass();
        this.placement = adFormat;
        this.requestHandler = eventReporter;
        this.adapters = linkedHashMap;
        this.entries = list;
        this.tracker = loadCoordinator;
        // Every log line from this repository carries this tag, for example
        // "REWARDED(IAFFullscreenAdRepositoryService)" when the format prints as REWARDED.
        this.logTag = adFormat + "(IAFFullscreenAdRepositoryService)";
        // The scope combines the element from qqe.b() with the default dispatcher, and every load
        // started by fetchAd runs on it.
        this.scope = ua1.a(CoroutineContext.Element.DefaultImpls.plus(qqe.b(), (CoroutineContext) coroutineDispatchers.defaultDispatcher.getValue()));
        // The loader shares this repository's adapters, scope and coordinator, so its work uses
        // the same dispatcher.
        this.loader = new PromiseFactory2(adFormat, linkedHashMap, map, this.scope, loadSettings, impressionConfigFactory, coroutineDispatchers, loadCoordinator);
        // The rule selector is set up with a RequireTargetValueToggle built from 10.
        this.limiter = new IafRuleSelector(new RequireTargetValueToggle(10));
    }

    public static final Unit fetchAd$startLoad(IafFullscreenAdRepository repository, FullscreenAdRequest request, SafeContinuation safeContinuation) {
        safeContinuation.getClass();
        // A new batch for every request, so concurrent fetches are tracked apart.
        LoadBatch loadBatch = repository.tracker.newBatch();
        // The first source reported by any adapter resumes the suspended fetchAd with a success
        // result.
        AdapterLoadObserver observer = new AdapterLoadObserver(repository, repository.adapters, loadBatch, (Function1<AdObserverSource, Unit>) source -> fetchAd$startLoad$lambda$1(repository, safeContinuation, source));
        Iterator it = repository.adapters.values().iterator();
        while (it.hasNext()) {
            AdLoader adLoader = (AdLoader) it.next();
            // Stop attaching once the observer has already completed
            if (!observer.completed.get()) {
                ((DefaultAdLoader) adLoader).observe(observer);
            }
        }
        // Begun only after every observer is attached, so no early result can slip by unseen.
        loadBatch.begin();
        // The load runs on the repository scope, so this method returns before any ad arrives.
        ch0.f(repository.scope, null, null, new StartLoadLambda(repository, request, null), 3);
        return Unit.INSTANCE;
    }

    public static final Unit fetchAd$startLoad$lambda$1(IafFullscreenAdRepository repository, SafeContinuation safeContinuation, AdObserverSource adObserverSource) {
        adObserverSource.getClass();
        // A null source throws before the continuation is resumed.
        safeContinuation.resume(EitherKt.success(adObserverSource));
        return Unit.INSTANCE;
    }

    @Override
    public Object fetchConfig(String str, l91 continuation) {
        // Does nothing but log; Unit comes back at once for any string.
        CoreLog.log(this.logTag, new CloseMessage(str, 7));
        return Unit.INSTANCE;
    }

    @Override
    public Object fetchAd(FullscreenAdRequest request, l91 continuation) {
        CoreLog.log(this.logTag, new SwitchFunction0(request, 2));
        // Turns the callback into a suspension: the caller stays suspended until an observer
        // reports a source.
        return WrapCallbackKt.wrapCallback(callback -> fetchAd$startLoad(this, request, (SafeContinuation) callback), continuation);
    }

    public static final String describeGetAd(FullscreenAdRequest request) {
        // Text for the SwitchFunction0 kind 2 log line, the request's toString after "#getAd ".
        return "#getAd " + request;
    }

    @Override
    public Object reportEvent(TrackingEvent trackingEvent, ReportEventContinuation continuation) {
        CoreLog.log(this.logTag, new StartMessage(7));
        Object result = ((DefaultEventReporter) this.requestHandler).report(trackingEvent, continuation);
        // The suspension marker is passed up unchanged; any other outcome of the report is
        // replaced by Unit.
        return result == va1.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public static final String getClose$describeClose(String str) {
        // Joins "#onClose " with the given string through StringFormatUtils.joinMessage.
        return StringFormatUtils.joinMessage("#onClose ", str);
    }

    public static final boolean isRequireTargetValueForced() {
        return XMediatorToggles.INSTANCE.isIAFForceRequireTargetValueEnabled$com_weldedor_android_xmediator_core();
    }

    public static final String describeStart() {
        return "#start";
    }
}
