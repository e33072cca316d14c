// Stand-in for the AppsFlyer attribution SDK (see AppsFlyerLib.java in this folder for why).
// Tag of the SDK's log lines; the plug-in bridge logs under PLUGIN_BRIDGE.
package com.appsflyer.sdk_base.logger;

public enum LogTag {
    PLUGIN_BRIDGE("PluginBridge");

    private final String tagName;

    LogTag(String tagName) {
        this.tagName = tagName;
    }

    public String getTagName() {
        return tagName;
    }
}
