/*
 * Fans out app events, purchases and ad impressions to every analytics service that
 * PluginServiceProvider.allAnalytics() returns. Each route method first checks the plugin-routing
 * toggle. It then loops over the services, converts the API entity into the matching plugin entity
 * and hands it over inside a try block of its own. A caught exception is logged as a warning in
 * the plugins category through a lambda, so its text is only built when the logger calls it. The
 * three static helpers produce those texts; a null exception message shows up as the word null,
 * for example "Error routing purchase: null".
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.AppEvent;
import com.drabenex.xmediator.core.api.entities.CustomProperties;
import com.drabenex.xmediator.core.api.entities.ImpressionData;
import com.drabenex.xmediator.core.api.entities.PurchaseEvent;
import com.drabenex.xmediator.core.domain.plugin.AnalyticsService;
import com.drabenex.xmediator.core.domain.plugin.PluginServiceProvider;
import com.drabenex.xmediator.core.domain.plugin.entities.AnalyticsAppEvent;
import com.drabenex.xmediator.core.domain.plugin.entities.AnalyticsImpressionData;
import com.drabenex.xmediator.core.domain.plugin.entities.AnalyticsPurchaseEvent;
import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class AnalyticsEventRouter {

    /**
     * Installed by the plugin initializer; while it is null, callers route nothing.
     */
    public static volatile AnalyticsEventRouter instance;

    /**
     * Routes an [AppEvent] to all registered [AnalyticsService] implementations.
     *
     * A failure of one service is logged and does not stop the others.
     *
     * No-op when the plugin-routing toggle is off.
     */
    public void routeAppEvent(AppEvent event) {
        // The toggle is read again on every call, so a change to it applies from the next event
        // on.
        if (!XMediatorToggles.INSTANCE.isPluginAnalyticsEventRoutingEnabled()) {
            return;
        }

        // A new AnalyticsAppEvent is built for each service, and the event's getters run inside
        // the try. A throwing getter, or a null event, is therefore logged once per service rather
        // than escaping the method.
        for (AnalyticsService analytics : PluginServiceProvider.INSTANCE.allAnalytics()) {
            try {
                String name = event.getName();
                CustomProperties properties = event.getProperties();
                Map all;
                // A missing property set or a null map is replaced with an empty map, so logEvent
                // is never given a null map here.
                if (properties == null || (all = properties.getAll()) == null) {
                    all = MapsKt.emptyMap();
                }
                // The custom flag stays a boxed Boolean, so a null from getCustom reaches the
                // service as null.
                Boolean custom = event.getCustom();
                analytics.logEvent(new AnalyticsAppEvent(name, all, custom));
            } catch (Exception err) {
                XMediatorLogger.INSTANCE.warning(CategoryLoggersKt.getPlugins(Category.Companion), () -> appEventErrorMessage(err));
            }
        }
    }

    /**
     * Routes a [PurchaseEvent] to all registered [AnalyticsService] implementations.
     */
    public void routePurchase(PurchaseEvent event) {
        if (!XMediatorToggles.INSTANCE.isPluginAnalyticsEventRoutingEnabled()) {
            return;
        }

        for (AnalyticsService analytics : PluginServiceProvider.INSTANCE.allAnalytics()) {
            try {
                // Arguments go in the order amount, currency, sku, name. As with app events, one
                // service's exception is logged and the loop moves on to the next service.
                analytics.logPurchase(new AnalyticsPurchaseEvent(event.getAmount(), event.getCurrency(),
                        event.getSku(), event.getName()));
            } catch (Exception err) {
                XMediatorLogger.INSTANCE.warning(CategoryLoggersKt.getPlugins(Category.Companion), () -> purchaseErrorMessage(err));
            }
        }
    }

    /**
     * Routes an [ImpressionData] (ad-revenue event) to all registered [AnalyticsService]
     * implementations.
     */
    public void routeImpression(ImpressionData data) {
        if (!XMediatorToggles.INSTANCE.isPluginAnalyticsEventRoutingEnabled()) {
            return;
        }

        for (AnalyticsService analytics : PluginServiceProvider.INSTANCE.allAnalytics()) {
            try {
                float ecpm = data.getEcpm();
                float revenue = data.getRevenue();
                String subNetworkName = data.getSubNetworkName();
                String mediation = data.getMediation();
                String adNetwork = data.getAdNetwork();
                String creativeId = data.getCreativeId();
                String placementId = data.getPlacementId();
                String adSpace = data.getAdSpace();
                String id = data.getId();
                String adType = data.getAdType();
                // The constructor takes mediation and adNetwork before subNetworkName, and adSpace
                // before placementId, which is not the order the getters are read above. Swapping
                // two of these String arguments would still compile but would label the data
                // wrongly.
                analytics.logImpression(new AnalyticsImpressionData(ecpm, revenue, mediation, adNetwork,
                        subNetworkName, creativeId, adSpace, placementId, id, adType));
            } catch (Exception err) {
                XMediatorLogger.INSTANCE.warning(CategoryLoggersKt.getPlugins(Category.Companion), () -> adRevenueErrorMessage(err));
            }
        }
    }

    public static final String appEventErrorMessage(Exception err) {
        return "Error routing app event: " + err.getMessage();
    }

    public static final String purchaseErrorMessage(Exception err) {
        return "Error routing purchase: " + err.getMessage();
    }

    public static final String adRevenueErrorMessage(Exception err) {
        return "Error routing ad revenue: " + err.getMessage();
    }

}
