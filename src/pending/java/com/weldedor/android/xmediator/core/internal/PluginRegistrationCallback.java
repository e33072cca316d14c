/*
 * Callback that finishes plugin setup once a plugin has initialized. A plugin that is also a
 * ConfigurableMediationNetwork is added to the registry's mediation networks. The plugin is then
 * registered under each plugin type it was created for. Finally the network key is marked
 * INITIALIZED in the shared registry state map.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.mediation.ConfigurableMediationNetwork;
import com.drabenex.xmediator.core.domain.mediation.MediationNetworksRegistry;
import com.drabenex.xmediator.core.domain.plugin.PluginType;

import java.util.Set;

import unnamed.CoroutineScope;

public final class PluginRegistrationCallback extends PluginInitCallback {
    public final PluginRegistry registry;
    public final String networkKey;
    public final Set pluginTypes;

    public PluginRegistrationCallback(PluginRegistry registry, Set pluginTypes, String networkKey, CoroutineScope coroutineScope) {
        super(coroutineScope);
        this.registry = registry;
        this.pluginTypes = pluginTypes;
        this.networkKey = networkKey;
    }

    @Override
    public final void onPluginInitialized(Object plugin) {
        // Other plugin classes skip the mediation-network step and are still registered by type
        // below.
        ConfigurableMediationNetwork configurableMediationNetwork = plugin instanceof ConfigurableMediationNetwork ? (ConfigurableMediationNetwork) plugin : null;
        if (configurableMediationNetwork != null) {
            ((MediationNetworksRegistry) this.registry.mediationNetworks).addNetwork(configurableMediationNetwork);
        }
        // Registers the same plugin once per type, so one plugin can serve several roles. An empty
        // set registers it under none.
        for (PluginType pluginType : (Iterable<PluginType>) this.pluginTypes) {
            this.registry.register(plugin, pluginType);
        }
        // The state is written last, so INITIALIZED is only visible after the network and type
        // registrations are in place. A repeated call overwrites the entry for the key.
        this.registry.states.put(this.networkKey, PluginState.INITIALIZED);
    }
}
