/*
 * Declares a single flush operation that completes through the passed continuation callback and
 * returns a nullable Object.
 */
package com.moloco.sdk.internal.error.crash;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ContinuationCallback;

public interface CrashDeliverer {
    @Nullable
    Object flush(@NotNull ContinuationCallback<? super Unit> continuationCallback);
}
