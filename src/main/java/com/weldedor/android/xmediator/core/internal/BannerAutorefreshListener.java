package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.Banner;
import com.drabenex.xmediator.core.api.entities.LoadError;
import com.drabenex.xmediator.core.api.listeners.LoadListener;
import com.drabenex.xmediator.core.domain.banner.BannerAdapter;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadErrorMapper;
import com.drabenex.xmediator.core.utils.logging.AdTypeLogger;
import com.drabenex.xmediator.core.utils.logging.Level;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Handles the result of a banner load that the network repeated on its own. It publishes a new
 * promise (waterfall result) built from the last successful instance; RequestOptionsProvider was
 * AdLifecycleFactory's other name and EventReporter is ViewerEventTracker.
 */
public final class BannerAutorefreshListener implements LoadableListener {
    public final Banner banner;
    public final BannerAdapter adapter;
    public final AdPlacement placement;
    public final AdTypeLogger logger;
    public final ViewerEventTracker promiseSink;
    public final AdLifecycleFactory listenerFactory;

    public BannerAutorefreshListener(
            Banner banner,
            BannerAdapter adapter,
            AdPlacement placement,
            AdTypeLogger logger,
            ViewerEventTracker promiseSink,
            AdLifecycleFactory listenerFactory,
            AdapterLoader adapterLoader
    ) {
        super();
        adapter.getClass();
        this.banner = banner;
        this.adapter = adapter;
        this.placement = placement;
        this.logger = logger;
        this.promiseSink = promiseSink;
        this.listenerFactory = listenerFactory;
    }

    public static final String previousSuccessNullMessage() {
        return "Network autorefresh failed. Previous success was null!";
    }

    public static final String autorefreshSucceededMessage() {
        return "Network autorefresh succeeded.";
    }

    @Override
    public final void onLoaded(AdapterLoadInfo info) {
        info.getClass();
        // The previous success is the base for the new record. Without one, nothing is published
        // and the banner is left unchanged.
        AdInstance instance = this.placement.currentInstance();
        AdTypeLogger logger = this.logger;

        if (instance == null) {
            logger.log(Level.ERROR, () -> previousSuccessNullMessage());
            return;
        }

        logger.log(Level.INFO, () -> autorefreshSucceededMessage());

        // Configuration, mediation, latency and revenue precision come from the previous success.
        // The subnetwork and creative id come from this load. The eCPM goes through EcpmOverride,
        // with the old ecpm and the instance's name as input.
        AdInstance updated = new AdInstance(
                instance.getConfig(),
                instance.getMediation(),
                instance.getLatency(),
                info.getSubNetworkName(),
                info.getCreativeId(),
                EcpmOverride.applyReportedEcpm(info, instance.getEcpm(), instance.getConfig().getName()),
                instance.getRevenuePrecision()
        );

        AdPlacement refreshed = this.buildRefreshPromise(updated);
        // The new promise is published (tracked as a request) before the banner is refreshed with
        // it.
        this.promiseSink.trackRequest(refreshed);
        this.banner.refreshBannerByNetwork(this.adapter, refreshed);
    }

    @Override
    public final void onFailedToLoad(AdapterLoadError error) {
        error.getClass();

        AdInstance instance = this.placement.currentInstance();
        AdTypeLogger logger = this.logger;

        // The previous success is needed here as well. Without it, the failure is only logged and
        // neither the sink nor the listener hears about it.
        if (instance == null) {
            logger.log(Level.ERROR, () -> previousSuccessMissingMessage());
            return;
        }

        logger.log(
                Level.INFO,
                () -> autorefreshFailedMessage(error)
        );

        // The record keeps the old configuration, together with the adapter error converted to an
        // instance error; the network's own load took no time the SDK measured.
        FailedInstance errorInfo = new FailedInstance(
                instance.getConfig(),
                0L,
                AdapterLoadErrorMapper.toInstanceError(error)
        );

        AdPlacement refreshed = this.buildRefreshPromise(errorInfo);
        this.promiseSink.trackRequest(refreshed);

        // The listener may be null. When present, it always receives NoFill, whatever the
        // adapter's error was. On this path the banner itself is never refreshed.
        LoadListener loadListener = this.banner.getListener();
        if (loadListener != null) {
            loadListener.onFailedToLoad(
                    LoadError.NoFill.INSTANCE,
                    LoadResultMapper.toLoadResult(refreshed)
            );
        }
    }

    public static final String autorefreshFailedMessage(AdapterLoadError error) {
        // Only a failed network request carries a code; the message is the one the error has as an
        // instance error.
        Integer code = error instanceof AdapterLoadError.RequestFailed ? ((AdapterLoadError.RequestFailed) error).getAdapterCode() : null;
        return "Network autorefresh failed. Error: code=" + code + ", message=" + AdapterLoadErrorMapper.toInstanceError(error).getMessage();
    }

    public static final String previousSuccessMissingMessage() {
        return "Network autorefresh failed. Previous success was null!";
    }

    @Override
    public final void onLoaded(String subNetwork) {
        // Only the subnetwork is known here. The other load info fields are passed as null.
        onLoaded(new AdapterLoadInfo(null, subNetwork, null));
    }

    public final AdPlacement buildRefreshPromise(InstanceOutcome status) {
        // Options are looked up fresh for the banner's current placement id on every refresh.
        AdLifecycle options = this.listenerFactory.optionsFor(this.banner.getPlacementId());
        // The new promise carries exactly one status, the result of this refresh.
        List<InstanceOutcome> statuses = Collections.singletonList(status);
        AdPlacement origin = this.placement;
        statuses.getClass();

        // Each refresh promise gets a new random id, so it never shares an id with the promise it
        // was copied from.
        String id = UUID.randomUUID().toString();
        id.getClass();

        // Copies the original promise, replacing the id, the status list and the lifecycle.
        return origin.copy(
                id,
                origin.getPlacementId(),
                origin.getAdType(),
                options.getLifecycleId(),
                statuses,
                origin.getExtras(),
                origin.getAutorefreshConfiguration()
        );
    }
}
