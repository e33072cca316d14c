/*
 * Serializes and deserializes LogRequestDTO with kotlinx.serialization as a structure of three
 * required elements, app, device and logs, at indices 0, 1 and 2. The descriptor fixes those
 * indices, and serialize and deserialize both rely on them. The logs serializer comes lazily from
 * LogRequestDTO.childSerializers at index 2. deserialize records which elements it read in a bit
 * mask and passes that mask, along with the values, to the LogRequestDTO constructor.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.List;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import unnamed.LazyValue;
import unnamed.UtilityAdapter;

public final class LogRequestDtoSerializer implements GeneratedSerializer {
    public static final PluginGeneratedSerialDescriptor descriptor;
    public static final LogRequestDtoSerializer INSTANCE = new LogRequestDtoSerializer();

    static {
        // Static initializers run in textual order, so INSTANCE is already assigned when this
        // block runs and the descriptor receives a non-null serializer. Moving the INSTANCE
        // declaration below this block would break that.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.drabenex.xmediator.core.infrastructure.dto.LogRequestDTO", INSTANCE, 3);
        // The false flag marks each element as not optional.
        pluginGeneratedSerialDescriptor.addElement("app", false);
        pluginGeneratedSerialDescriptor.addElement("device", false);
        pluginGeneratedSerialDescriptor.addElement("logs", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The array order must match the descriptor indices 0, 1 and 2.
        LazyValue[] lazySerializers = LogRequestDTO.childSerializers;
        return new KSerializer[]{AppInfoLogDTOSerializer.INSTANCE, DeviceInfoLogDTOSerializer.INSTANCE, (KSerializer) lazySerializers[2].getValue()};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        int i;
        decoder.getClass();
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        LazyValue[] lazySerializers = LogRequestDTO.childSerializers;
        AppInfoLogDTO appInfoLogDTO;
        DeviceInfoLogDto deviceInfoLogDto;
        List list;
        // In sequential mode the format delivers every element in index order, so all three are
        // read directly and the mask is 7, binary 111.
        if (compositeDecoder.decodeSequentially()) {
            appInfoLogDTO = (AppInfoLogDTO) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, AppInfoLogDTOSerializer.INSTANCE, null);
            deviceInfoLogDto = (DeviceInfoLogDto) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, DeviceInfoLogDTOSerializer.INSTANCE, null);
            list = (List) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, (DeserializationStrategy) lazySerializers[2].getValue(), null);
            i = 7;
        } else {
            boolean decoding = true;
            deviceInfoLogDto = null;
            list = null;
            appInfoLogDTO = null;
            i = 0;
            while (decoding) {
                // Elements may arrive in any order here, and decodeElementIndex returns -1 once
                // the structure has no more elements, which ends the loop.
                int decodeElementIndex = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            if (decodeElementIndex != 2) {
                                // An index outside 0 to 2 goes to
                                // UtilityAdapter.throwUnknownField, and deserialize returns null.
                                UtilityAdapter.throwUnknownField(decodeElementIndex);
                                return null;
                            }
                            // The previous value is passed in so that a repeated element can build
                            // on it. Each element sets its own bit, so input holding only app and
                            // logs yields a mask of 1 | 4 = 5.
                            list = (List) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, (DeserializationStrategy) lazySerializers[2].getValue(), list);
                            i |= 4;
                        } else {
                            deviceInfoLogDto = (DeviceInfoLogDto) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, DeviceInfoLogDTOSerializer.INSTANCE, deviceInfoLogDto);
                            i |= 2;
                        }
                    } else {
                        appInfoLogDTO = (AppInfoLogDTO) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, AppInfoLogDTOSerializer.INSTANCE, appInfoLogDTO);
                        i |= 1;
                    }
                } else {
                    decoding = false;
                }
            }
        }
        // endStructure is reached only after all elements have been consumed, in both modes.
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // The mask tells the constructor which of the three fields were present in the input.
        return new LogRequestDTO(i, appInfoLogDTO, deviceInfoLogDto, list);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        LogRequestDTO logRequestDTO = (LogRequestDTO) obj;
        encoder.getClass();
        // The getClass calls act as null checks on the encoder and the value.
        logRequestDTO.getClass();
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDesc);
        LazyValue[] lazySerializers = LogRequestDTO.childSerializers;
        // All three elements are always written in index order, whatever their values.
        compositeEncoder.encodeSerializableElement(serialDesc, 0, AppInfoLogDTOSerializer.INSTANCE, (Object) logRequestDTO.app);
        compositeEncoder.encodeSerializableElement(serialDesc, 1, DeviceInfoLogDTOSerializer.INSTANCE, (Object) logRequestDTO.device);
        compositeEncoder.encodeSerializableElement(serialDesc, 2, (SerializationStrategy) lazySerializers[2].getValue(), (Object) logRequestDTO.logs);
        compositeEncoder.endStructure(serialDesc);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
