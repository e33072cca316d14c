/*
 * Builds an AdLoader for one placement and ad format by wiring the shared dependencies it was
 * constructed with into a new WaterfallExecutor and request source. Each create call reads the
 * current init flags, privacy state and pending privacy update from SdkState, together with the
 * format's settings and policy. It uses the simulation waterfall repository instead of the normal
 * one when ad simulation is on in developer settings. The constructor only stores its arguments,
 * plus the SdkState singleton.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.Banner;
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsHelper;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.ABTestService;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.AdSimulationWaterfallRepository;

public final class DefaultAdLoaderFactory implements AdLoaderFactory {
    public final WaterfallRepository waterfallRepository;
    public final WaterfallRepository simulationWaterfallRepository;
    public final LoadCoordinator loadCoordinator;
    public final RequestBuilder requestBuilder;
    public final EventTracker eventTracker;
    public final AdapterRegistry adapterRegistry;
    public final ConsentProvider consentProvider;
    public final SessionProvider sessionProvider;
    public final AppInfoProvider appInfoProvider;
    public final ConfigProvider configProvider;
    public final TimeProvider timeProvider;
    public final FormatSettingsRepository formatSettingsRepository;
    public final ImpressionCounter impressionCounter;
    public final SdkState sdkState;
    public final AdListenerRegistry listenerRegistry;
    public final AuctionClient auctionClient;
    public final ABTestService abTestService;

    public DefaultAdLoaderFactory(WaterfallRepository waterfallRepository,
            AdSimulationWaterfallRepository simulationWaterfallRepository, LoadCoordinator loadCoordinator,
            DefaultRequestBuilder requestBuilder, EventTracker eventTracker, AdapterRegistry adapterRegistry,
            ConsentProvider consentProvider, SessionProvider sessionProvider, AppInfoProvider appInfoProvider,
            DefaultConfigProvider configProvider, SystemTimeProvider timeProvider,
            FormatSettingsRepository formatSettingsRepository, ImpressionCounter impressionCounter,
            DefaultAdListenerRegistry listenerRegistry, AuctionClient auctionClient, ABTestService abTestService) {
        // SdkState is not a parameter. The singleton is captured here, while create reads
        // SdkState's static fields directly.
        SdkState state = SdkState.INSTANCE;
        this.waterfallRepository = waterfallRepository;
        this.simulationWaterfallRepository = simulationWaterfallRepository;
        this.loadCoordinator = loadCoordinator;
        this.requestBuilder = requestBuilder;
        this.eventTracker = eventTracker;
        this.adapterRegistry = adapterRegistry;
        this.consentProvider = consentProvider;
        this.sessionProvider = sessionProvider;
        this.appInfoProvider = appInfoProvider;
        this.configProvider = configProvider;
        this.timeProvider = timeProvider;
        this.formatSettingsRepository = formatSettingsRepository;
        this.impressionCounter = impressionCounter;
        this.sdkState = state;
        this.listenerRegistry = listenerRegistry;
        this.auctionClient = auctionClient;
        this.abTestService = abTestService;
    }

    @Override
    public final AdLoader create(String placementId, String adSpace, LoadContext loadContext, Banner.Size size,
            AdFormat format) {
        // Flags are derived from the init settings at each call, so loaders created after a
        // settings change see the new values.
        boolean test = InitFlags.from(SdkState.initSettings).test;
        boolean verbose = InitFlags.from(SdkState.initSettings).verbose;
        AdType type = AdFormatMapper.toAdType(format);
        // settingsSource wraps the repository object itself. The fixed source built further down
        // instead wraps the settings value fetched during this call.
        RepositoryFormatSettingsSource settingsSource = new RepositoryFormatSettingsSource(this.formatSettingsRepository);
        // pendingPrivacy stays null when no update is pending. The executor receives both the
        // current and the pending state through privacyContext.
        PrivacyState currentPrivacy = SdkState.privacy.state;
        PrivacyUpdate pendingUpdate = SdkState.pendingPrivacyUpdate;
        PrivacyState pendingPrivacy = pendingUpdate != null ? pendingUpdate.state : null;
        FormatSettings settings = this.formatSettingsRepository.settingsFor(format);
        FormatPolicy policy = AdRequestComponents.formatPolicies.forFormat(format);
        RequestPrivacyContext privacyContext = new RequestPrivacyContext(currentPrivacy, pendingPrivacy, settings, policy);
        WaterfallExecutor executor = new WaterfallExecutor(placementId, type, test, verbose, this.listenerRegistry,
                this.adapterRegistry, this.consentProvider, this.sessionProvider, this.appInfoProvider, size,
                this.configProvider, this.timeProvider, settingsSource, privacyContext, this.impressionCounter,
                this.auctionClient, this.abTestService);
        // Chosen per create call, so switching simulation affects only loaders created afterwards.
        WaterfallRepository repository = DeveloperSettingsHelper.INSTANCE.getAdSimulationEnabled()
                ? this.simulationWaterfallRepository
                : this.waterfallRepository;
        AdType loaderType = AdFormatMapper.toAdType(format);
        FixedFormatSettingsSource fixedSettings = new FixedFormatSettingsSource(this.formatSettingsRepository.settingsFor(format));
        // The request source and the loader each get their own TrackingEventSink over the same
        // tracker.
        AdRequestSource requestSource = AdRequestComponents.createRequestSource(this.requestBuilder, adSpace, format, size,
                fixedSettings, new TrackingEventSink(this.eventTracker));
        TrackingEventSink eventSink = new TrackingEventSink(this.eventTracker);
        // placementId also goes to the executor, and adSpace also goes to the request source, so
        // each reaches two components.
        return new AdLoader(placementId, executor, repository, this.loadCoordinator, this.requestBuilder,
                this.eventTracker, adSpace, loadContext, loaderType, requestSource, eventSink);
    }
}
