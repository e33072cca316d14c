/*
 * Supplies LogEntryDtoSerializer.INSTANCE as the KSerializer for LogEntryDto; every call returns
 * that same object.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder {

    @NotNull
    public final KSerializer<LogEntryDto> serializer() {
        return LogEntryDtoSerializer.INSTANCE;
    }
}
