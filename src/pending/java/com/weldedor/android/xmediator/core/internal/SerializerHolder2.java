/*
 * Gives the kotlinx.serialization serializer for LogRequestDTO by returning the shared
 * LogRequestDtoSerializer.INSTANCE object.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder2 {
   @NotNull
   public final KSerializer<LogRequestDTO> serializer() {
      return LogRequestDtoSerializer.INSTANCE;
   }
}
