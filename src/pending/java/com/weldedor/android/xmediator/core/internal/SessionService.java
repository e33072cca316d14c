/*
 * Runs the segmentation session service inside the injected scope. start creates a session, adds a
 * ScopeLauncher to the lifecycle listeners and follows sessionStore.updates. bindUpdater and
 * stopUpdater attach and detach the periodic updater, whose ticks start TimerTickCoroutine.
 * Tracking calls and configuration saves go to the repositories, and impressions and closes are
 * tied to lifecycle.currentSession() at call time. The suspend-style methods return the suspension
 * marker while the work is still running and a result otherwise.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import unnamed.bp2;
import unnamed.ch0;
import unnamed.gp2;
import unnamed.n91;
import unnamed.oi5;
import unnamed.sq2;
import unnamed.ta1;
import unnamed.va1;
import unnamed.xt3;

public final class SessionService implements SegmentationService
{

    public final ta1 scope;
    public final SessionUpdater updater;
    public final SessionStore sessionStore;
    public final SessionLifecycle lifecycle;
    /**
     * Declared as TrackingService but only ever set from a TrackingRepository constructor
     * argument, so the casts in the track methods always succeed.
     */
    public final TrackingService trackingService;
    /**
     * saveConfiguration casts this to ConfigurationRepository, so any other ConfigurationStore
     * implementation fails there with ClassCastException.
     */
    public final ConfigurationStore configStore;
    public final DispatcherProvider dependencies;


    public SessionService(ta1 scope, SessionStore sessionStore, SessionUpdater updater, SessionLifecycle lifecycle, TrackingRepository trackingService, ConfigurationStore configStore, DispatcherProvider dependencies)
    {
        this.scope = scope;
        this.sessionStore = sessionStore;
        this.updater = updater;
        this.lifecycle = lifecycle;
        this.trackingService = trackingService;
        this.configStore = configStore;
        this.dependencies = dependencies;
    }

    public static final String startingUpdaterMessage()
    {
        return "Starting session updater";
    }

    public static final String stoppingUpdaterMessage()
    {
        return "Stopping session updater";
    }

    @Override
    public final Object saveConfiguration(SessionConfiguration config, SaveConfigurationContinuation continuation)
    {
        XMediatorLogger.INSTANCE.info_brL6HTI(SegmentationLog.category, () -> savingConfigurationMessage(config));
        // The save runs on the repository's own context, not on dependencies.context.
        ConfigurationRepository repository = (ConfigurationRepository) configStore;
        Object result = oi5.a(repository.context, new SaveConfigurationCoroutine(repository, config, null), continuation);
        va1 suspended = va1.COROUTINE_SUSPENDED;
        // The caller sees either the suspension marker, meaning it resumes later through
        // continuation, or Unit; the save's own result is discarded.
        if (result != suspended) {
            result = Unit.INSTANCE;
        }
        if (result == suspended) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void bindUpdater()
    {
        XMediatorLogger.INSTANCE.debug_brL6HTI(SegmentationLog.category, () -> startingUpdaterMessage());
        // Each tick now calls onTimer with this service, and onTimer ignores the tick value.
        updater.onTick = (Function1) time -> onTimer(this, (Long) time);

        ch0.f(scope, (CoroutineContext) dependencies.context.getValue(), null, new UpdaterStartCoroutine(this, null), 2);
    }

    public final void stopUpdater()
    {
        XMediatorLogger.INSTANCE.debug_brL6HTI(SegmentationLog.category, () -> stoppingUpdaterMessage());

        SessionUpdater updater = this.updater;
        // onTick is cleared first, so a tick that still arrives no longer reaches onTimer; job is
        // then passed to e(null) and dropped.
        updater.onTick = null;
        xt3 job = updater.job;
        if (job != null) {
            job.e(null);
        }
        updater.job = null;
    }

    @Override
    public final void start()
    {
        XMediatorLogger.INSTANCE.info_brL6HTI(SegmentationLog.category, () -> startedMessage());

        // Session creation is not awaited: the listener and the updates subscription are set up
        // right after it, possibly before the session exists.
        ch0.f(scope, (CoroutineContext) dependencies.context.getValue(), null, new CreateSessionCoroutine(this, null), 2);

        lifecycle.listeners.add(new ScopeLauncher(this));

        bp2 updatesFlow = sessionStore.updates;
        gp2.u(new sq2(updatesFlow, new SessionUpdatesCoroutine(this, null)), scope);
    }

    @Override
    public final Object trackImpression(AdType adType, float ecpm, TrackImpressionContinuation continuation)
    {
        XMediatorLogger.INSTANCE.info_brL6HTI(SegmentationLog.category, () -> impressionMessage(adType, ecpm));
        // The session is read when this call is made, so the impression is attributed to whatever
        // session the lifecycle holds at that moment.
        Object trackResult = ((TrackingRepository) trackingService).trackImpression(lifecycle.currentSession(), adType, ecpm, continuation);

        if (trackResult == va1.COROUTINE_SUSPENDED) {
            return trackResult;
        }
        return Unit.INSTANCE;
    }

    public static final String impressionMessage(AdType adType, float ecpm)
    {
        return "Impression tracked: " + adType + ", " + ecpm;
    }

    @Override
    public final Object trackClose(AdType adType, long timeMs, TrackCloseContinuation continuation)
    {
        XMediatorLogger.INSTANCE.info_brL6HTI(SegmentationLog.category, () -> closeMessage(adType, timeMs));
        Object trackResult = ((TrackingRepository) trackingService).trackClose(lifecycle.currentSession(), adType, timeMs, continuation);
        if (trackResult == va1.COROUTINE_SUSPENDED) {
            return trackResult;
        }
        return Unit.INSTANCE;
    }

    public static final String closeMessage(AdType adType, long timeMs)
    {
        return "Close tracked: " + adType + ", " + timeMs;
    }

    @Override
    public final Object trackDuration(long id, long duration, n91 continuation)
    {
        // Unlike trackImpression and trackClose, these three methods pass the repository result
        // through unchanged and log nothing.
        return ((TrackingRepository) trackingService).trackDuration(id, duration, continuation);
    }

    @Override
    public final Object trackEvent(String event, n91 continuation)
    {
        return ((TrackingRepository) trackingService).trackEvent(event, continuation);
    }

    @Override
    public final Object forwardEvent(SegmentationEvent event)
    {
        return ((TrackingRepository) trackingService).forwardEvent(event);
    }

    public static final String startedMessage()
    {
        return "Segmentation service started";
    }

    public static final String savingConfigurationMessage(SessionConfiguration config)
    {
        return "Saving configuration: " + config;
    }

    /**
     * The time argument is unused; each tick only starts TimerTickCoroutine in scope on
     * dependencies.context and returns Unit at once.
     */
    public static final Unit onTimer(SessionService service, long time)
    {
        ch0.f(service.scope, (CoroutineContext) service.dependencies.context.getValue(), null, new TimerTickCoroutine(service, null), 2);
        return Unit.INSTANCE;
    }
}
