package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

/**
 * Defers building the log text for a failed load of mediation name mappings until invoke runs,
 * appending the error's string form.
 */
public final class MappingsLoadFailureMessage implements Function0 {
    public final Throwable error;

    public MappingsLoadFailureMessage(Throwable error) {
        this.error = error;
    }

    @Override
    public final Object invoke() {
        return "Failed to load mediation names mappings: " + error;
    }
}
