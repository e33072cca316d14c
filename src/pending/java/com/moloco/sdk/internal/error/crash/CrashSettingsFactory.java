/*
 * Converts the init response's crash reporting config into CrashReportingLimits. Each field takes
 * the config's value, passed through kotlin.ranges.f.d with a fixed range, when its has-flag is
 * set, or the default limit otherwise. The TTL is handled in whole days and converted to
 * milliseconds.
 */
package com.moloco.sdk.internal.error.crash;

import com.moloco.sdk.Init;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class CrashSettingsFactory {
    /**
     * Equals 86,400,000. It turns the default TTL into whole days, dropping any partial day, and
     * turns the chosen day count back into milliseconds.
     */
    public static final long MS_PER_DAY = 24L * 60 * 60 * 1000;

    @NotNull
    public static final CrashReportingLimits toCrashSettings(@NotNull Init.SDKInitResponse.CrashReportingConfig config) {
        config.getClass();
        CrashReportingLimits defaults = CrashReportingLimits.Companion.getDefault();
        // The ranges are 1–200 stored reports, 1–50 delivery attempts, 1–90 TTL days, 1–16 ANRs
        // per scan, 1–250 threads per ANR and frames per stack, and 1–20 cause depth. The day
        // count is multiplied by a long, so 90 days gives 7,776,000,000 ms without int overflow.
        return new CrashReportingLimits(
                clampOrDefault(config.hasMaxStoredReports(), config.getMaxStoredReports(), defaults.getMaxStoredReports(), new IntRange(1, 200, 1)),
                clampOrDefault(config.hasMaxDeliveryAttempts(), config.getMaxDeliveryAttempts(), defaults.getMaxDeliveryAttempts(), new IntRange(1, 50, 1)),
                clampOrDefault(config.hasReportTtlDays(), config.getReportTtlDays(), (int) (defaults.getReportTtlMillis() / MS_PER_DAY), new IntRange(1, 90, 1)) * MS_PER_DAY,
                clampOrDefault(config.hasMaxAnrsPerScan(), config.getMaxAnrsPerScan(), defaults.getMaxAnrsPerScan(), new IntRange(1, 16, 1)),
                clampOrDefault(config.hasMaxThreadsPerAnr(), config.getMaxThreadsPerAnr(), defaults.getMaxThreadsPerAnr(), new IntRange(1, 250, 1)),
                clampOrDefault(config.hasMaxFramesPerStack(), config.getMaxFramesPerStack(), defaults.getMaxFramesPerStack(), new IntRange(1, 250, 1)),
                clampOrDefault(config.hasMaxCauseDepth(), config.getMaxCauseDepth(), defaults.getMaxCauseDepth(), new IntRange(1, 20, 1))
        );
    }

    public static final int clampOrDefault(boolean hasValue, int value, int defaultValue, IntRange range) {
        // When hasValue is false, value is ignored even if nonzero, and defaultValue is returned
        // without the range being applied.
        return hasValue ? kotlin.ranges.f.d(range, value) : defaultValue;
    }
}
