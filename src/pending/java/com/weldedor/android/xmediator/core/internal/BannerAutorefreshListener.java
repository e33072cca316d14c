package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.Banner;
import com.drabenex.xmediator.core.api.entities.LoadError;
import com.drabenex.xmediator.core.api.listeners.LoadListener;
import com.drabenex.xmediator.core.domain.banner.BannerAdapter;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadErrors;
import com.drabenex.xmediator.core.utils.logging.AdTypeLogger;
import com.drabenex.xmediator.core.utils.logging.Level;

import java.util.List;
import java.util.UUID;

import unnamed.KeyedMessageSupplier;
import unnamed.LazyValueSupplier4;
import unnamed.ListHelpers;
import unnamed.NumberedMessageSupplier;
import unnamed.ServiceGetterFunction0;

/**
 * Handles the result of a banner load that the network repeated on its own. It publishes a new
 * promise built from the last successful instance.
 */
public final class BannerAutorefreshListener implements LoadableListener {
    public final Banner banner;
    public final BannerAdapter adapter;
    public final AdPlacement promise;
    public final AdTypeLogger logger;
    public final EventReporter promiseSink;
    public final RequestOptionsProvider listenerFactory;

    public BannerAutorefreshListener(
            Banner banner,
            BannerAdapter adapter,
            AdPlacement promise,
            AdTypeLogger logger,
            EventReporter promiseSink,
            RequestOptionsProvider listenerFactory,
            AdapterLoader adapterLoader
    ) {
        super();
        adapter.getClass();
        this.banner = banner;
        this.adapter = adapter;
        this.promise = promise;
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
        AdInstance instance = this.promise.previousSuccess();
        AdTypeLogger logger = this.logger;

        if (instance == null) {
            logger.log(Level.ERROR, new ServiceGetterFunction0(8));
            return;
        }

        logger.log(Level.INFO, new KeyedMessageSupplier(10));

        // Source, unitId, metadata and extras come from the previous success. The subnetwork and
        // creative id come from this load. The eCPM goes through EcpmOverride, with the old
        // source's ecpm and label as input.
        AdInstance updated = new AdInstance(
                instance.source,
                instance.unitId,
                info.getSubNetworkName(),
                info.getCreativeId(),
                EcpmOverride.applyReportedEcpm(info, instance.source.ecpm, instance.source.label),
                instance.metadata,
                instance.extras
        );

        AdPlacement refreshed = this.buildRefreshPromise(updated);
        // The new promise is published before the banner is refreshed with it.
        this.promiseSink.publish(refreshed);
        this.banner.refreshBannerByNetwork$com_weldedor_android_xmediator_core(this.adapter, refreshed);
    }

    @Override
    public final void onFailedToLoad(AdapterLoadError error) {
        error.getClass();

        AdInstance instance = this.promise.previousSuccess();
        AdTypeLogger logger = this.logger;

        // The previous success is needed here as well. Without it, the failure is only logged and
        // neither the sink nor the listener hears about it.
        if (instance == null) {
            logger.log(Level.ERROR, new NumberedMessageSupplier(13));
            return;
        }

        logger.log(
                Level.INFO,
                new LazyValueSupplier4(error, 11)
        );

        // The record keeps the old source and unit id, together with the adapter error converted
        // to error info.
        FailedAdInstance errorInfo = new FailedAdInstance(
                instance.source,
                instance.unitId,
                AdapterLoadErrors.toErrorInfo(error)
        );

        AdPlacement refreshed = this.buildRefreshPromise(errorInfo);
        this.promiseSink.publish(refreshed);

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
        return "Network autorefresh failed. Error: code=" + error.getCode() + ", message=" + error.getMessage();
    }

    public static final String previousSuccessMissingMessage() {
        return "Network autorefresh failed. Previous success was null!";
    }

    @Override
    public final void onLoaded(String subNetwork) {
        // Only the subnetwork is known here. The other load info fields are passed as null.
        onLoaded(new AdapterLoadInfo(null, subNetwork, null));
    }

    public final AdPlacement buildRefreshPromise(AdInstanceResult status) {
        // Options are looked up fresh for the banner's current placement id on every refresh.
        AdRequestOptions options = this.listenerFactory.optionsFor(this.banner.getPlacementId());
        // The new promise carries exactly one status, the result of this refresh.
        List statuses = ListHelpers.singletonList(status);
        AdPlacement origin = this.promise;
        statuses.getClass();

        // Each refresh promise gets a new random id, so it never shares an id with the promise it
        // was copied from.
        String id = UUID.randomUUID().toString();
        id.getClass();

        // Copies the original promise, replacing the id, the status list and the options.
        return AdPlacement.copyWith(
                origin,
                id,
                statuses,
                options,
                null,
                null,
                8166
        );
    }
}
