/*
 * kotlinx.serialization serializer for LogRequestDTO, with three elements at indices 0 to 2: app,
 * device and logs. The logs element uses the lazily created serializer at index 2 of
 * LogRequestDTO.childSerializers. deserialize reads the elements and builds the DTO together with
 * a bitmask of which elements were present. serialize always writes all three elements in index
 * order.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.DeserializationStrategy;
import unnamed.GeneratedCodeHelpers;
import unnamed.GeneratedSerializer;
import unnamed.Lazy;
import unnamed.PluginGeneratedSerialDescriptor;
import unnamed.SerializationStrategy;

public final class LogRequestSerializer implements GeneratedSerializer {
    public static final LogRequestSerializer INSTANCE = new LogRequestSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The serial name is the DTO's qualified class name, and false marks each element as
        // non-optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.drabenex.xmediator.core.infrastructure.dto.LogRequestDTO", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("app", false);
        pluginGeneratedSerialDescriptor.addElement("device", false);
        pluginGeneratedSerialDescriptor.addElement("logs", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] childSerializers = LogRequestDTO.childSerializers;
        // The order here must match the element indices declared in the descriptor.
        return new KSerializer[]{AppInfoLogDTOSerializer.INSTANCE, DeviceInfoLogSerializer.INSTANCE, (KSerializer) childSerializers[2].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        AppInfoLogDTO appInfoLogDTO;
        DeviceInfoLogDTO deviceInfoLogDTO;
        List list;
        int i;
        decoder.getClass();
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor2);
        Lazy[] childSerializers = LogRequestDTO.childSerializers;
        int i2 = 2;
        // Sequential mode is used by formats that promise every element in order. It reads all
        // three elements directly and sets the mask to 7 (binary 111), meaning every field is
        // present.
        if (compositeDecoderBeginStructure.decodeSequentially()) {
            appInfoLogDTO = (AppInfoLogDTO) compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 0, AppInfoLogDTOSerializer.INSTANCE, null);
            deviceInfoLogDTO = (DeviceInfoLogDTO) compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 1, DeviceInfoLogSerializer.INSTANCE, null);
            list = (List) compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 2, (DeserializationStrategy) childSerializers[2].getValue(), null);
            i = 7;
        } else {
            AppInfoLogDTO appInfoLogDTO2 = null;
            DeviceInfoLogDTO deviceInfoLogDTO2 = null;
            List list2 = null;
            int i3 = 0;
            boolean z = true;
            // Otherwise elements may arrive in any order or be absent. decodeElementIndex returns
            // the next index until -1 ends the loop.
            while (z) {
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(descriptor2);
                if (iDecodeElementIndex == -1) {
                    z = false;
                } else if (iDecodeElementIndex == 0) {
                    // Each decode passes in the previous value so that a repeated key replaces or
                    // merges it, and then ORs in that element's bit: app 1, device 2, logs 4. For
                    // example, input with only app and logs gives a mask of 5.
                    appInfoLogDTO2 = (AppInfoLogDTO) compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 0, AppInfoLogDTOSerializer.INSTANCE, appInfoLogDTO2);
                    i3 |= 1;
                } else if (iDecodeElementIndex == 1) {
                    deviceInfoLogDTO2 = (DeviceInfoLogDTO) compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 1, DeviceInfoLogSerializer.INSTANCE, deviceInfoLogDTO2);
                    i3 |= 2;
                } else {
                    // Any index other than 0, 1 or 2 goes to throwUnknownIndex, and null is
                    // returned instead of a DTO.
                    if (iDecodeElementIndex != i2) {
                        GeneratedCodeHelpers.throwUnknownIndex(iDecodeElementIndex);
                        return null;
                    }
                    list2 = (List) compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, i2, (DeserializationStrategy) childSerializers[i2].getValue(), list2);
                    i3 |= 4;
                }
                i2 = 2;
            }
            appInfoLogDTO = appInfoLogDTO2;
            deviceInfoLogDTO = deviceInfoLogDTO2;
            list = list2;
            i = i3;
        }
        // endStructure must close the structure that beginStructure opened. The mask then goes to
        // the constructor, which receives null for any element that was not read.
        compositeDecoderBeginStructure.endStructure(descriptor2);
        return new LogRequestDTO(i, appInfoLogDTO, deviceInfoLogDTO, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        LogRequestDTO value = (LogRequestDTO) obj;
        encoder.getClass();
        value.getClass();
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        Lazy[] childSerializers = LogRequestDTO.childSerializers;
        // Writes all three elements in index order with no presence check, using the same
        // serializers that reading uses.
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 0, AppInfoLogDTOSerializer.INSTANCE, value.app);
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 1, DeviceInfoLogSerializer.INSTANCE, value.device);
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 2, (SerializationStrategy) childSerializers[2].getValue(), value.logs);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The class has no type parameters, so this defers to the interface's default
        // implementation.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
