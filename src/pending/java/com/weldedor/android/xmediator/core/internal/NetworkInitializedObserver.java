/*
 * Runs when a plugin object has been created for one mediation network. If the object is a
 * ConfigurableMediationNetwork, the store's configurator configures it first. The object is then
 * registered once for each plugin type in the set, and the network's name is marked INITIALIZED in
 * the store's initStates map.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.mediation.ConfigurableMediationNetwork;
import com.drabenex.xmediator.core.domain.mediation.MediationNetworkConfigurator;
import com.drabenex.xmediator.core.domain.plugin.PluginType;

import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

public final class NetworkInitializedObserver extends PluginInitializer {
    public final PluginInitializer2 store;
    public final Set pluginTypes;
    public final String networkName;

    /**
     * The coroutine scope goes to the PluginInitializer base class; the other arguments are kept
     * for onPluginCreated.
     */
    public NetworkInitializedObserver(PluginInitializer2 pluginInitializer, Set set, String str, CoroutineScope coroutineScope) {
        super(coroutineScope);
        this.store = pluginInitializer;
        this.pluginTypes = set;
        this.networkName = str;
    }

    @Override
    public final void onPluginCreated(Object obj) {
        ConfigurableMediationNetwork configurableMediationNetwork;
        if (obj instanceof ConfigurableMediationNetwork) {
            configurableMediationNetwork = (ConfigurableMediationNetwork) obj;
        } else {
            configurableMediationNetwork = null;
        }
        // Objects that are not configurable skip configuration but are still registered below;
        // store.config must be a MediationNetworkConfigurator or the cast throws.
        if (configurableMediationNetwork != null) {
            ((MediationNetworkConfigurator) store.config).configure(configurableMediationNetwork);
        }
        Iterable<PluginType> iterable = pluginTypes;
        PluginInitializer2 pluginInitializer = store;
        // An empty type set registers nothing, but the network is still marked initialized.
        for (PluginType registerPlugin : iterable) {
            pluginInitializer.registerPlugin(obj, registerPlugin);
        }
        // Written last, so the state stays unset if configuration or any registration throws.
        store.initStates.put(networkName, InitState.INITIALIZED);
    }
}
