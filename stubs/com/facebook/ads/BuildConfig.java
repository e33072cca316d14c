// Stand-in for the Meta Audience Network SDK's BuildConfig (not available here): VERSION_NAME only,
// which the debugging suite's MetaViaAdMobNetworkStatusProvider reads by reflection.
package com.facebook.ads;

public final class BuildConfig {
    public static final String VERSION_NAME = "";

    private BuildConfig() {
    }
}
