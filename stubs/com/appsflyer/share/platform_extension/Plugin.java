// Stand-in for the AppsFlyer attribution SDK (see AppsFlyerLib.java in this folder for why).
// Platform the SDK is wrapped by; pluginName is what the SDK reports for it.
package com.appsflyer.share.platform_extension;

public enum Plugin {
    NATIVE("android_native"),
    UNITY("android_unity"),
    FLUTTER("android_flutter"),
    REACT_NATIVE("android_reactnative"),
    CORDOVA("android_cordova"),
    CAPACITOR("android_capacitor");

    private final String pluginName;

    Plugin(String pluginName) {
        this.pluginName = pluginName;
    }

    public String getPluginName() {
        return pluginName;
    }
}
