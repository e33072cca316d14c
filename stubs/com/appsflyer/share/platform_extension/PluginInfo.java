// Stand-in for the AppsFlyer attribution SDK (see AppsFlyerLib.java in this folder for why).
// The wrapping platform and its version.
package com.appsflyer.share.platform_extension;

public final class PluginInfo {
    private final Plugin plugin;
    private final String version;

    public PluginInfo(Plugin plugin, String version) {
        this.plugin = plugin;
        this.version = version;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public String getVersion() {
        return version;
    }
}
