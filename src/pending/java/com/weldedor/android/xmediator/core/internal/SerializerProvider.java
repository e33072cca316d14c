/*
 * Provides the LogRequestDTO serializer by returning the shared LogRequestSerializer.INSTANCE
 * rather than building a new one.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerProvider {
    @NotNull
    public final KSerializer<LogRequestDTO> serializer() {
        return LogRequestSerializer.INSTANCE;
    }
}
