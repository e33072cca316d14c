/*
 * Returns the shared AppInfoLogDTOSerializer singleton, the kotlinx.serialization serializer for
 * AppInfoLogDTO values.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AppInfoLogSerializerHolder {
    @NotNull
    public final KSerializer<AppInfoLogDTO> serializer() {
        return AppInfoLogDTOSerializer.INSTANCE;
    }
}
