/*
 * AttributeCollector that reports the app's lifecycle as two lowercase string attributes, read
 * fresh on every call. initialize and close do nothing.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class LifecycleAttributesProvider implements AttributeCollector {
    @Override
    public final Map collectAttributes(AttributeContext attributeContext) {
        attributeContext.getClass();
        // current lifecycle state
        androidx.lifecycle.e.b lifecycleState = androidx.lifecycle.k.j.g.d;
        lifecycleState.getClass();
        androidx.lifecycle.e.b resumed = androidx.lifecycle.e.b.RESUMED;
        // Visibility is FOREGROUND only when the check against RESUMED passes. Status tries
        // RESUMED, then STARTED, then CREATED and takes the first that passes. STARTED maps to
        // PAUSED, and UNKNOWN is the fallback.
        AppVisibility appVisibility = lifecycleState.a(resumed) ? AppVisibility.FOREGROUND : AppVisibility.BACKGROUND;
        LifecycleStatus lifecycleStatus = lifecycleState.a(resumed) ? LifecycleStatus.RESUMED
                : lifecycleState.a(androidx.lifecycle.e.b.STARTED) ? LifecycleStatus.PAUSED
                : lifecycleState.a(androidx.lifecycle.e.b.CREATED) ? LifecycleStatus.CREATED : LifecycleStatus.UNKNOWN;
        AttributeKey attributeKey = AttributeKey.CONNECTION_TYPE;
        Pair[] pairs = new Pair[2];
        Locale locale = Locale.US;
        // Keys are formatted with Locale.US and values are lowercased with it too, so the output
        // does not depend on the device locale; for example, FOREGROUND becomes foreground.
        String visibilityKey = LocalizedKeyFormatter.format(locale, "LIFECYCLE_APP_VISIBILITY", locale);
        String visibilityName = appVisibility.name();
        locale.getClass();
        String visibilityValue = visibilityName.toLowerCase(locale);
        visibilityValue.getClass();
        pairs[0] = TuplesKt.to(visibilityKey, visibilityValue);
        String statusKey = LocalizedKeyFormatter.format(locale, "LIFECYCLE_STATUS", locale);
        String statusValue = lifecycleStatus.name().toLowerCase(locale);
        statusValue.getClass();
        pairs[1] = TuplesKt.to(statusKey, statusValue);
        return kotlin.collections.b.d(pairs);
    }

    @Override
    public final void close() {
    }

    @Override
    public final void initialize(Application application) {
    }
}
