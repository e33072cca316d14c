/*
 * Picks an error reporting config or null. When enabled is true, it returns the given config only
 * if that config is enabled and StringsKt.L is false for its URL. Otherwise it builds a new
 * enabled config from the first of s and s2 for which StringsKt.L is false, preferring s. The mask
 * overload clears omitted strings before delegating.
 */
package com.moloco.sdk.internal.error.crash;

import com.moloco.sdk.internal.configs.ErrorReportingConfig;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CrashConfigResolver {
    public static ErrorReportingConfig resolveConfig(boolean enabled, ErrorReportingConfig config, String s, String s2, int mask, Object o) {
        // Bit 0x4 nulls s and bit 0x8 nulls s2. For example, mask 12 clears both, so with enabled
        // false the result is null.
        if ((mask & 0x4) != 0) {
            s = null;
        }
        if ((mask & 0x8) != 0) {
            s2 = null;
        }
        return resolveConfig(enabled, config, s, s2);
    }

    @Nullable
    public static final ErrorReportingConfig resolveConfig(boolean enabled, @NotNull ErrorReportingConfig config, @Nullable String s, @Nullable String s2) {
        config.getClass();
        // When enabled is true, s and s2 are never consulted, so a disabled config yields null
        // even if fallback strings exist.
        if (enabled) {
            boolean hasSource = config.getEnabled();
            if (hasSource && !StringsKt.L(config.getUrl())) {
                return config;
            }
        } else {
            String fallbackUrl = null;
            if (s != null) {
                if (StringsKt.L(s)) {
                    s = null;
                }
                if (s != null) {
                    fallbackUrl = s;
                }
            }
            if (fallbackUrl == null && s2 != null && !StringsKt.L(s2)) {
                fallbackUrl = s2;
            }
            if (fallbackUrl != null) {
                return new ErrorReportingConfig(true, fallbackUrl, false, false, null, 28, null);
            }
        }
        return null;
    }
}
