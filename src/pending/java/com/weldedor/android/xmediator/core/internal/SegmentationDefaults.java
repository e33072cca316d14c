/*
 * Singleton holding the fallback SegmentationConfig, which is built once when the class loads.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.DurationUnit;
import unnamed.EmptyCollection;

public final class SegmentationDefaults implements ConfigSource, DefaultsSource, ConfigProvider {
    public static final SegmentationDefaults INSTANCE = new SegmentationDefaults();
    public static SegmentationConfig defaultConfig;

    static {
        EmptyCollection emptyCollection = EmptyCollection.INSTANCE;
        // The default config has an empty collection and a ten-second duration. Its SessionPolicy
        // has a one-day duration, a false flag and a null third value.
        defaultConfig = new SegmentationConfig(emptyCollection, kotlin.time.c.g(10, DurationUnit.SECONDS), new SessionPolicy(kotlin.time.c.g(1, DurationUnit.DAYS), false, null));
    }
}
