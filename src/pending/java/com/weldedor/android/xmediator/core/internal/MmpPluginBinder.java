/*
 * Connects an MMP plugin to the SDK. attachMmpService checks that the plugin implements
 * MMPService, installs an attribution callback, and then registers the plugin with
 * PluginServiceProvider as the MMP type. When attribution data arrives later, the callback copies
 * it into user properties through the stored UserPropertiesStore, but only while the attribution
 * toggle is on. The mmpTracker is held but not used in the code here.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.plugin.MMPService;
import com.drabenex.xmediator.core.domain.plugin.PluginServiceProvider;
import com.drabenex.xmediator.core.domain.plugin.PluginType;
import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.Map;

import kotlin.Unit;

public final class MmpPluginBinder {
    public final UserPropertiesStore serviceRegistry;
    public final MmpTracker mmpTracker;

    public MmpPluginBinder(UserPropertiesStore serviceRegistry, DefaultMmpTracker mmpTracker) {
        this.serviceRegistry = serviceRegistry;
        this.mmpTracker = mmpTracker;
    }

    /**
     * A plugin that does not implement MMPService is only warned about. It gets no callback and is
     * not registered.
     */
    public final void attachMmpService(Object plugin) {
        MMPService mmpService = plugin instanceof MMPService ? (MMPService) plugin : null;
        if (mmpService == null) {
            XMediatorLogger.INSTANCE.warning_brL6HTI(MmpLogTags.TAG, () -> attachMmpService$lambda$5(plugin));
            return;
        }
        // The callback is installed before registration. Attribution reported as soon as the
        // plugin is registered therefore already has a handler.
        mmpService.setOnAttributionDataReceived(attributionData -> attachMmpService$lambda$1(this, attributionData));
        PluginServiceProvider.INSTANCE.register$com_weldedor_android_xmediator_core(plugin, PluginType.MMP);
        XMediatorLogger.INSTANCE.info_brL6HTI(MmpLogTags.TAG, () -> attachMmpService$lambda$6(plugin, mmpService));
    }

    public static final Unit attachMmpService$lambda$1(MmpPluginBinder mmpPluginBinder, Map attributionData) {
        // The toggle is checked on every callback rather than once at attach time. Turning it off
        // later stops new attribution data from reaching user properties.
        if (!XMediatorToggles.INSTANCE.isPluginMmpTrackAttributionEnabled$com_weldedor_android_xmediator_core()) {
            return Unit.INSTANCE;
        }
        // The whole attribution map is handed over as custom properties. Only its keys are logged,
        // not its values.
        mmpPluginBinder.serviceRegistry.setCustomProperties(attributionData);
        XMediatorLogger.INSTANCE.debug_brL6HTI(MmpLogTags.TAG, () -> attachMmpService$lambda$1$lambda$0(attributionData));
        return Unit.INSTANCE;
    }

    public static final String attachMmpService$lambda$1$lambda$0(Map attributionData) {
        return "Attribution data applied to user properties: " + attributionData.keySet();
    }

    public static final String attachMmpService$lambda$5(Object obj) {
        return "Plugin class " + obj.getClass().getName() + " does not implement MMPService";
    }

    public static final String attachMmpService$lambda$6(Object obj, MMPService mmpService) {
        return "MMP Plugin initialized: " + obj.getClass().getName() + " " + mmpService;
    }
}
