/*
 * Declares five handlers, each taking a Set of items and a continuation. Each returns a nullable
 * Object in the form Kotlin uses for suspend functions: either the result or a marker that the
 * call suspended.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ContinuationCallback;

public interface KeyedSuspendActions {
    @Nullable
    public abstract Object handleAll(@NotNull Set items, @NotNull ContinuationCallback continuation);

    @Nullable
    public abstract Object handleCategory(@NotNull Set items, @NotNull ContinuationCallback continuation);

    @Nullable
    public abstract Object handleCrash(@NotNull Set items, @NotNull ContinuationCallback continuation);

    @Nullable
    public abstract Object handlePermission(@NotNull Set items, @NotNull ContinuationCallback continuation);

    @Nullable
    public abstract Object handleUserStop(@NotNull Set items, @NotNull ContinuationCallback continuation);
}
