/*
 * Registers a plugin object as the MMP service when it implements MMPService, and copies
 * attribution data it reports into the user properties store. register attaches a callback built
 * with this registrar, registers the object with PluginServiceProvider under the MMP type, and
 * logs it. Any other object only produces a warning. onAttributionData writes attributes only
 * while the attribution-tracking toggle is on.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.plugin.MMPService;
import com.drabenex.xmediator.core.domain.plugin.PluginServiceProvider;
import com.drabenex.xmediator.core.domain.plugin.PluginType;
import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.Map;

import kotlin.Unit;

import unnamed.AttributionCallback;
import unnamed.AttributionMessageSupplier;
import unnamed.PluginMessageSupplier;
import unnamed.SwitchedFunction0;

public final class MmpPluginRegistrar {
    public final CmpConsentRepository attributionHandler;
    public final UserPropertiesManager configuration;

    public MmpPluginRegistrar(UserPropertiesManager userPropertiesStore, EnrichedConsentRepositoryImpl enrichedConsentRepositoryImpl) {
        userPropertiesStore.getClass();
        enrichedConsentRepositoryImpl.getClass();
        // configuration is the store that onAttributionData writes attributes into.
        this.configuration = userPropertiesStore;
        this.attributionHandler = enrichedConsentRepositoryImpl;
    }

    public static final String mmpInitializedMessage(Object obj, MMPService mMPService) {
        return "MMP Plugin initialized: " + obj.getClass().getName() + ' ' + mMPService;
    }

    /**
     * Only the key set is logged, so attribution values never appear in this message.
     */
    public static final String attributionAppliedMessage(Map map) {
        return "Attribution data applied to user properties: " + map.keySet();
    }

    public static final String notMmpServiceMessage(Object obj) {
        return "Plugin class " + obj.getClass().getName() + " does not implement MMPService";
    }

    public static final Unit onAttributionData(MmpPluginRegistrar mmpPluginRegistrar, Map map) {
        map.getClass();
        // With the toggle off, attribution data is dropped without storing or logging anything.
        if (!XMediatorToggles.INSTANCE.isPluginMmpTrackAttributionEnabled$com_weldedor_android_xmediator_core()) {
            return Unit.INSTANCE;
        }
        mmpPluginRegistrar.configuration.addAttributes(map);
        XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
        Category.Companion.getClass();
        xMediatorLogger.debug_brL6HTI(LogTag2.category, new AttributionMessageSupplier(map, 8));
        return Unit.INSTANCE;
    }

    public final void register(Object obj) {
        MMPService mMPService;
        if (obj instanceof MMPService) {
            mMPService = (MMPService) obj;
        } else {
            mMPService = null;
        }
        // An object that is not an MMPService gets no callback and is not registered with the
        // provider; only a warning naming its class is logged.
        if (mMPService == null) {
            XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
            Category.Companion.getClass();
            xMediatorLogger.warning_brL6HTI(LogTag2.category, new PluginMessageSupplier(obj, 12));
            return;
        }
        mMPService.setOnAttributionDataReceived(new AttributionCallback(this, 3));
        PluginServiceProvider.INSTANCE.register$com_weldedor_android_xmediator_core(obj, PluginType.MMP);
        XMediatorLogger xMediatorLogger2 = XMediatorLogger.INSTANCE;
        Category.Companion.getClass();
        xMediatorLogger2.info_brL6HTI(LogTag2.category, new SwitchedFunction0(3, obj, mMPService));
    }
}
