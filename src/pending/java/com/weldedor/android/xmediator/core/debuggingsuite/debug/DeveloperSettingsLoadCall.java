/*
 * Holds one untyped value and a selector and runs the matching call when invoked. Kind 0 loads
 * settings for a DeveloperSettingsScreen, and kind 1 formats a message for a
 * ClassNotFoundException. Kind 2 describes a LoadedAdRegistry, and any other kind describes a
 * String through AppLovinCreativeDetector.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug;

import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.networkstatus.MetaViaAdMobNetworkStatusProvider;
import com.weldedor.android.xmediator.core.internal.AppLovinCreativeDetector;
import com.weldedor.android.xmediator.core.internal.LoadedAdRegistry;

import kotlin.jvm.functions.Function0;

// Deferred call whose target is chosen by kind.
public final class DeveloperSettingsLoadCall implements Function0 {
    public final int kind;
    /**
     * The runtime type must match what kind selects, because invoke casts it without checking.
     */
    public final Object value;
    public DeveloperSettingsLoadCall(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // For example, building this with a String and kind 1 throws ClassCastException here,
        // because kind 1 expects ClassNotFoundException.
        switch (kind) {
            case 0:
                return DeveloperSettingsScreen.loadSettings((DeveloperSettingsScreen) this.value);
            case 1:
                return MetaViaAdMobNetworkStatusProvider.missingClassMessage((ClassNotFoundException) this.value);
            case 2:
                return LoadedAdRegistry.describe((LoadedAdRegistry) this.value);
            default:
                return AppLovinCreativeDetector.describe((String) value);
        }
    }
}
