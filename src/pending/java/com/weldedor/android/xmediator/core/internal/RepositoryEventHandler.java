/*
 * Implements TrackingService on top of an AdRepository for one ad format. fetchAd hands the event
 * to an AdLoadContinuation that runs through ch0.i. fetchConfig and reportEvent call straight into
 * AdRepositoryImpl and return Unit unless the call suspends. The constructor derives a log tag and
 * a coroutine scope from its arguments.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import unnamed.bs1;
import unnamed.ch0;
import unnamed.l91;
import unnamed.nz6;
import unnamed.pp1;
import unnamed.qqe;
import unnamed.ta1;
import unnamed.ua1;
import unnamed.va1;
import unnamed.yy1;

public final class RepositoryEventHandler implements TrackingService {
    public final ConfigProvider configProvider;
    public final AdRepository repository;
    public final PromiseFactory promiseFactory;
    public final AdFormat placement;
    public final EventTracker eventTracker;
    public final String tag;
    public final ta1 scope;

    public RepositoryEventHandler(CoroutineDispatchers coroutineDispatchers, ConfigProvider configProvider, AdRepository repository, PromiseFactory promiseFactory, AdFormat placement, EventTracker eventTracker) {
        this.configProvider = configProvider;
        this.repository = repository;
        this.promiseFactory = promiseFactory;
        this.placement = placement;
        this.eventTracker = eventTracker;
        // Example: a placement whose string form is Banner gives the tag Banner(adRepository).
        this.tag = placement + "(adRepository)";
        // The scope combines qqe.b() with the default dispatcher's value, which is fetched once
        // here.
        this.scope = ua1.a(CoroutineContext.Element.a.d(qqe.b(), (CoroutineContext) coroutineDispatchers.defaultDispatcher.getValue()));
    }

    @Override
    public final Object fetchAd(AdEvent event, l91 continuation) {
        bs1 dispatcher = yy1.a;
        // Whatever ch0.i returns goes back to the caller unchanged, including a suspension marker.
        return ch0.i(pp1.e_3, new AdLoadContinuation(this, event, null), continuation);
    }

    @Override
    public final Object fetchConfig(String str, l91 continuation) {
        RepositoryLog.debug(this.tag, new IndexedFunction0(str, 2));
        // repository is cast to AdRepositoryImpl here and in reportEvent, so any other
        // AdRepository type fails with ClassCastException.
        Object result = ((AdRepositoryImpl) this.repository).close(str, (nz6) continuation);
        // COROUTINE_SUSPENDED is passed up so the caller suspends; any other result is replaced by
        // Unit.
        return result == va1.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object reportEvent(RepositoryEvent event, EventContinuation continuation) {
        Object result = ((AdRepositoryImpl) this.repository).reportEvent(event, continuation);
        return result == va1.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Example: for x the result is StringFormatUtils.joinMessage applied to #onClose and x.
     */
    public static final String closeLogMessage(String str) {
        return StringFormatUtils.joinMessage("#onClose ", str);
    }
}
