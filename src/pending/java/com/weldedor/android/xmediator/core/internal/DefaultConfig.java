/*
 * Singleton whose static, reassignable defaultConfig is a ResolveRequest combining an empty list,
 * a ten-second setting, and an ImpressionRecord with a one-day setting, false and null.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.EmptyList;
import unnamed.TimeUnit2;

public final class DefaultConfig implements ConfigSource, ConfigDefaults, ConfigProvider {

    public static final DefaultConfig INSTANCE = new DefaultConfig();
    public static ResolveRequest defaultConfig = new ResolveRequest(
         EmptyList.INSTANCE, kotlin.time.c.g(10, TimeUnit2.SECONDS), new ImpressionRecord(kotlin.time.c.g(1, TimeUnit2.DAYS), false, null)
    );
}
