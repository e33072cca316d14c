/*
 * Decides whether ad loads for one ad format may run. load first rejects every request while the
 * app is disabled. Then, when settings-based placements are on, it rejects placement ids missing
 * from the toggle source's enabled set. Both refusals are returned as EitherKt.error values rather
 * than thrown, and each logs a message under the format's string form. A request that passes both
 * checks runs as a PlacementLoadCoroutine in the background dispatcher's context.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import com.drabenex.xmediator.core.api.entities.CustomProperties;
import com.drabenex.xmediator.core.domain.core.EitherKt;
import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import unnamed.l91;

public final class PlacementLoader {
    public final Application application;
    public final LoadCache cache;
    public final CoroutineDispatchers dispatchers;
    public final SettingsProvider settings;
    public final LoadPolicy policy;
    public final AdLoader loader;
    public final LoaderFactory factory;

    public final AdFormat registry;

    public final ToggleSource toggleSource;

    /**
     * Settings, policy and the toggle source come from shared instances, and the cache is a new
     * InMemoryLoadCache for each loader; none of these come from the arguments.
     * ServiceLocator.toggleSource must yield a SettingsToggleSource, or the cast fails with
     * ClassCastException.
     */
    public PlacementLoader(Application application, AdLoader loader, AdFormat adFormat, LoaderFactory factory, CoroutineDispatchers dispatchers) {
        SettingsProvider settingsProvider = SettingsProvider.INSTANCE;
        LoadPolicy policy = LoadPolicy.INSTANCE;
        InMemoryLoadCache cache = new InMemoryLoadCache();
        SettingsToggleSource toggleSource = (SettingsToggleSource) ServiceLocator.toggleSource.getValue();
        loader.getClass();
        adFormat.getClass();
        factory.getClass();
        dispatchers.getClass();
        toggleSource.getClass();

        this.application = application;
        this.settings = settingsProvider;
        this.loader = loader;
        this.policy = policy;
        this.registry = adFormat;
        this.factory = factory;
        this.cache = cache;
        this.dispatchers = dispatchers;
        this.toggleSource = toggleSource;
    }

    public static final String placementDisabledMessage(String placementId) {
        return StringConcat.concat("Placement disabled, placement_id = ", placementId, " is not valid skipping load");
    }

    public final Object load(AdLoadData request, l91 continuation) {
        String placementId = request.getPlacement();
        CustomProperties customProperties = request.getCustomProperties();
        XMediatorToggles toggles = XMediatorToggles.INSTANCE;
        boolean appDisabled = toggles.isAppDisabled$com_weldedor_android_xmediator_core();
        // The app-wide switch is checked before the placement list, so a disabled app reports
        // AppDisabledFailure even for an unlisted placement.
        if (appDisabled) {
            LoadLogger.log(String.valueOf(registry), (Function0<String>) () -> appDisabledMessage(placementId));
            return EitherKt.error(AppDisabledFailure.INSTANCE);
        }
        if (toggles.isUseSettingsPlacementsEnabled$com_weldedor_android_xmediator_core()) {
            SettingsToggleSource source = (SettingsToggleSource) this.toggleSource;
            source.getClass();
            placementId.getClass();
            // For example, with enabled ids {"a"} a request for "b" gets PlacementDisabledFailure,
            // while one for "a" goes on to load.
            Set enabledPlacementIds = source.enabledPlacementIds;
            // Without a configured list every placement is allowed.
            if (enabledPlacementIds != null && !enabledPlacementIds.contains(placementId)) {
                LoadLogger.log(String.valueOf(registry), (Function0<String>) () -> placementDisabledMessage(placementId));
                return EitherKt.error(PlacementDisabledFailure.INSTANCE);
            }
        }
        return unnamed.ch0.i((CoroutineContext) dispatchers.background.getValue(),
                new PlacementLoadCoroutine(this, placementId, customProperties, request, null), continuation);
    }

    public static final String appDisabledMessage(String placementId) {
        return StringConcat.concat("App disabled, placement_id = ", placementId, " skipping load");
    }
}
