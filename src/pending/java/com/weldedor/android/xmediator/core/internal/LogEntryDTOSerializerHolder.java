/*
 * Returns the kotlinx.serialization serializer for LogEntryDTO, always the shared
 * LogEntryDTOSerializer.INSTANCE.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LogEntryDTOSerializerHolder {
    @NotNull
    public final KSerializer<LogEntryDTO> serializer() {
        return LogEntryDTOSerializer.INSTANCE;
    }
}
