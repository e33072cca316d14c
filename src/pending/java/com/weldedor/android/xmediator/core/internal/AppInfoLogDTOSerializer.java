/*
 * Converts AppInfoLogDTO to and from kotlinx.serialization's structured form, using a descriptor
 * of eight fields: five required strings, a nullable client_version and two booleans. The static
 * block builds the single instance and its descriptor once. Element indices 0–7 must stay in the
 * same order across the descriptor, childSerializers, deserialize and serialize. Decoding supports
 * both sequential and index-driven decoders, and it records which fields arrived in a bit mask
 * that is passed to the AppInfoLogDTO constructor.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.BooleanSerializer;
import unnamed.BuiltinSerializers;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.Errors;
import unnamed.KSerializerSupertype;
import unnamed.PluginGeneratedSerialDescriptor;
import unnamed.StringSerializer;

public final class AppInfoLogDTOSerializer implements KSerializerSupertype {
    public static final AppInfoLogDTOSerializer instance;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        AppInfoLogDTOSerializer instance1 = new AppInfoLogDTOSerializer();
        instance = instance1;
        // The serial name and the element count are fixed here, and the descriptor is tied to this
        // instance. The count of 8 must match the addElement calls below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.drabenex.xmediator.core.infrastructure.dto.AppInfoLogDTO", instance1, 8);
        // The second argument, false, marks each element as not optional, so every field is
        // expected in the input.
        serialDescriptor.addElement("app_key", false);
        serialDescriptor.addElement("app_version", false);
        serialDescriptor.addElement("bundle_id", false);
        serialDescriptor.addElement("platform", false);
        serialDescriptor.addElement("sdk_version", false);
        serialDescriptor.addElement("client_version", false);
        serialDescriptor.addElement("test", false);
        serialDescriptor.addElement("verbose", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Only client_version, at index 5, gets a nullable wrapper, matching the nullable decode
        // and encode calls for that index.
        KSerializer nullableStringSerializer = BuiltinSerializers.nullable(stringSerializer);
        KSerializer[] serializers = new KSerializer[8];
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        serializers[2] = stringSerializer;
        serializers[3] = stringSerializer;
        serializers[4] = stringSerializer;
        serializers[5] = nullableStringSerializer;
        // Indices 6 and 7 share the boolean serializer. The array is indexed by element position,
        // so reordering it would pair fields with the wrong serializer.
        serializers[7] = serializers[6] = BooleanSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // getClass() dereferences the decoder, so a null argument fails at once with
        // NullPointerException.
        decoder.getClass();
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        String appKey;
        String appVersion;
        String bundleId;
        String platform;
        String sdkVersion;
        String clientVersion;
        boolean test;
        boolean verbose;
        int bitMask;
        // When the format reads fields in declared order, all eight are read straight through and
        // the mask is set to 255, which is every one of the eight low bits.
        if (composite.decodeSequentially()) {
            appKey = composite.decodeStringElement(serialDescriptor, 0);
            appVersion = composite.decodeStringElement(serialDescriptor, 1);
            bundleId = composite.decodeStringElement(serialDescriptor, 2);
            platform = composite.decodeStringElement(serialDescriptor, 3);
            sdkVersion = composite.decodeStringElement(serialDescriptor, 4);
            clientVersion = composite.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, null);
            test = composite.decodeBooleanElement(serialDescriptor, 6);
            verbose = composite.decodeBooleanElement(serialDescriptor, 7);
            bitMask = 255;
        } else {
            // Otherwise fields may arrive in any order or be absent. Each value starts at null or
            // false, and the mask starts at 0.
            int looping = 1;
            verbose = false;
            test = false;
            appKey = null;
            clientVersion = null;
            platform = null;
            sdkVersion = null;
            bundleId = null;
            appVersion = null;
            bitMask = 0;
            while (looping != 0) {
                // Each decoded index i sets bit 1 << i. Example: input with only app_key and test
                // gives a mask of 1 | 64 = 65, and the other strings stay null.
                int index = composite.decodeElementIndex(serialDescriptor);
                switch (index) {
                    // -1 means the structure has no more elements and ends the loop.
                    case -1:
                        looping = 0;
                        continue;
                    case 0:
                        appKey = composite.decodeStringElement(serialDescriptor, 0);
                        bitMask |= 1;
                        continue;
                    case 1:
                        appVersion = composite.decodeStringElement(serialDescriptor, 1);
                        bitMask |= 2;
                        continue;
                    case 2:
                        bundleId = composite.decodeStringElement(serialDescriptor, 2);
                        bitMask |= 4;
                        continue;
                    case 3:
                        platform = composite.decodeStringElement(serialDescriptor, 3);
                        bitMask |= 8;
                        continue;
                    case 4:
                        sdkVersion = composite.decodeStringElement(serialDescriptor, 4);
                        bitMask |= 16;
                        continue;
                    case 5:
                        // The current value is passed in, so for a repeated client_version key the
                        // decoder receives the value already read.
                        clientVersion = composite.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, clientVersion);
                        bitMask |= 32;
                        continue;
                    case 6:
                        test = composite.decodeBooleanElement(serialDescriptor, 6);
                        bitMask |= 64;
                        continue;
                    case 7:
                        verbose = composite.decodeBooleanElement(serialDescriptor, 7);
                        bitMask |= 128;
                        continue;
                    default:
                        // An index outside 0–7 ends decoding with the error thrown here, and the
                        // return is never reached.
                        Errors.throwUnknownIndex(index);
                        return null;
                }
            }
        }

        // endStructure runs only after the read is complete. The raw mask goes to the constructor
        // along with the values.
        composite.endStructure(serialDescriptor);
        return new AppInfoLogDTO(bitMask, appKey, appVersion, bundleId, platform, sdkVersion, clientVersion, test, verbose);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast throws ClassCastException if value is not an AppInfoLogDTO, and the getClass()
        // calls below reject a null encoder or value.
        AppInfoLogDTO dto = (AppInfoLogDTO) value;
        encoder.getClass();
        dto.getClass();
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Fields are written in index order with the same serializers as childSerializers, and
        // clientVersion may be null.
        composite.encodeStringElement(serialDescriptor, 0, dto.appKey);
        composite.encodeStringElement(serialDescriptor, 1, dto.appVersion);
        composite.encodeStringElement(serialDescriptor, 2, dto.bundleId);
        composite.encodeStringElement(serialDescriptor, 3, dto.platform);
        composite.encodeStringElement(serialDescriptor, 4, dto.sdkVersion);
        composite.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, dto.clientVersion);
        composite.encodeBooleanElement(serialDescriptor, 6, dto.test);
        composite.encodeBooleanElement(serialDescriptor, 7, dto.verbose);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return KSerializerSupertype.DefaultImpls.typeParametersSerializers(this);
    }
}
