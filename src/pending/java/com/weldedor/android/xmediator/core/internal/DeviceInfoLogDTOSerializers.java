/*
 * Exposes the shared DeviceInfoLogDTOSerializer.INSTANCE as the KSerializer for DeviceInfoLogDto,
 * so callers get the same serializer and descriptor.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DeviceInfoLogDTOSerializers {
    @NotNull
    public final KSerializer<DeviceInfoLogDto> serializer() {
        return DeviceInfoLogDTOSerializer.INSTANCE;
    }
}
