/*
 * Declares crash storage that records throwables, gets and sets a nullable cached id string, and
 * saves an ErrorReportingConfig through a continuation callback.
 */
package com.moloco.sdk.internal.error.crash;

import com.moloco.sdk.internal.configs.ErrorReportingConfig;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ContinuationCallback;

public interface CrashStorage {
    void recordError(@NotNull Throwable throwable);

    @Nullable
    String getCachedId();

    void setCachedId(@NotNull String s);

    @Nullable
    Object saveConfig(@NotNull ErrorReportingConfig config, @NotNull ContinuationCallback<? super Unit> continuationCallback);
}
