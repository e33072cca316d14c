/*
 * Reports the process lifecycle as two lower-case string attributes, app visibility and lifecycle
 * status, read from ProcessLifecycleOwner on every attributes call. close and initialize do
 * nothing, so no state is held between calls.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class LifecycleStateProvider implements MemoryCache2 {

    @Override
    public Map attributes(CachePriority cachePriority) {
        // getClass on the argument serves only as a null check; the priority has no effect on the
        // result.
        cachePriority.getClass();
        Lifecycle.State internalState = ProcessLifecycleOwner.get().getLifecycle().getCurrentState();
        internalState.getClass();

        // Only RESUMED counts as foreground, so an app that is started but not resumed reports
        // background.
        AppVisibility appVisibility = internalState.isAtLeast(Lifecycle.State.RESUMED)
                ? AppVisibility.FOREGROUND
                : AppVisibility.BACKGROUND;

        // The checks run from the highest state down, so STARTED maps to PAUSED, CREATED stays
        // CREATED, and INITIALIZED or DESTROYED become UNKNOWN.
        LifecycleStatus state = internalState.isAtLeast(Lifecycle.State.RESUMED)
                ? LifecycleStatus.RESUMED
                : (internalState.isAtLeast(Lifecycle.State.STARTED)
                        ? LifecycleStatus.PAUSED
                        : (internalState.isAtLeast(Lifecycle.State.CREATED)
                                ? LifecycleStatus.CREATED
                                : LifecycleStatus.UNKNOWN));

        DeviceInfoKey connectionType = DeviceInfoKey.CONNECTION_TYPE;

        // Enum names are lower-cased with Locale.US, so FOREGROUND becomes foreground whatever the
        // device locale is.
        return kotlin.collections.b.d(new Pair[]{
                TuplesKt.to(
                        LocaleTranslator.translateLocale(Locale.US, "LIFECYCLE_APP_VISIBILITY",
                                Locale.US
                        ), appVisibility.name().toLowerCase(Locale.US)
                ),
                TuplesKt.to(
                        LocaleTranslator.translateLocale(Locale.US, "LIFECYCLE_STATUS",
                                Locale.US
                        ), state.name().toLowerCase(Locale.US)
                )
        });
    }

    @Override
    public void close() {
    }

    @Override
    public void initialize(Application application) {
    }
}
