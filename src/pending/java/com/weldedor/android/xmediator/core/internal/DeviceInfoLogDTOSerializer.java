/*
 * Converts DeviceInfoLogDto to and from kotlinx.serialization formats as a 14-element structure:
 * nine required strings followed by five nullable optional fields. The static descriptor fixes the
 * element names and indexes, and childSerializers, deserialize and serialize all use those same
 * indexes, so the four must change together. Decoding records in a bitmask which elements arrived
 * and passes that mask to the DTO constructor. Encoding always writes the nine required strings
 * and skips null optional ones unless the format asks for defaults.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

import unnamed.SerializationErrors;

public final class DeviceInfoLogDTOSerializer implements GeneratedSerializer {

    /**
     * One shared instance. It is also passed into the descriptor so the descriptor can refer back
     * to this serializer.
     */
    public static final DeviceInfoLogDTOSerializer INSTANCE = new DeviceInfoLogDTOSerializer();

    /**
     * Built once in the static block below and returned by getDescriptor; each read and write in
     * this class uses this same object.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Takes the serial name, this serializer and a count of 14 elements; the count must match
        // the addElement calls below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.drabenex.xmediator.core.infrastructure.dto.DeviceInfoLogDTO", INSTANCE, 14);
        // The boolean marks whether an element is optional: device_type through ifa are required
        // (false), and the last five are optional (true). Their order sets the indexes 0 to 13
        // used by the rest of the class.
        serialDescriptor.addElement("device_type", false);
        serialDescriptor.addElement("os_version", false);
        serialDescriptor.addElement("country", false);
        serialDescriptor.addElement("language", false);
        serialDescriptor.addElement("make", false);
        serialDescriptor.addElement("model", false);
        serialDescriptor.addElement("connection_type", false);
        serialDescriptor.addElement("xifa", false);
        serialDescriptor.addElement("ifa", false);
        // From private_dns_active onward, elements may be missing from the input; decoding then
        // leaves them null.
        serialDescriptor.addElement("private_dns_active", true);
        serialDescriptor.addElement("private_dns_server", true);
        serialDescriptor.addElement("dns_servers", true);
        serialDescriptor.addElement("vpn_active", true);
        serialDescriptor.addElement("installer_package", true);
        descriptor = serialDescriptor;
    }

    @Override  // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Gives one serializer per element in descriptor order: indexes 0 to 8 are plain strings,
        // 9 and 12 are nullable booleans, and 10, 11 and 13 are nullable strings.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override  // kotlinx.serialization.DeserializationStrategy
    public Object deserialize(@NotNull Decoder decoder) {
        PluginGeneratedSerialDescriptor desc = DeviceInfoLogDTOSerializer.descriptor;
        // Every element read must happen between beginStructure here and endStructure below, on
        // the same descriptor.
        CompositeDecoder input = decoder.beginStructure(desc);
        String deviceType = null;
        String osVersion = null;
        String country = null;
        String language = null;
        String make = null;
        String model = null;
        String connectionType = null;
        String xifa = null;
        String ifa = null;
        Boolean privateDnsActive = null;
        String privateDnsServer = null;
        String dnsServers = null;
        Boolean vpnActive = null;
        String installerPackage = null;
        // Bit i is set once element i has been read. For example, input holding only device_type
        // and vpn_active leaves 0x1 | 0x1000 = 0x1001.
        int seenMask = 0;
        // When the decoder promises all elements in declaration order, each is read once by its
        // index and no loop is needed.
        if(input.decodeSequentially()) {
            // Required elements are read with decodeStringElement, so each holds a String once
            // read.
            deviceType = input.decodeStringElement(desc, 0);
            osVersion = input.decodeStringElement(desc, 1);
            country = input.decodeStringElement(desc, 2);
            language = input.decodeStringElement(desc, 3);
            make = input.decodeStringElement(desc, 4);
            model = input.decodeStringElement(desc, 5);
            connectionType = input.decodeStringElement(desc, 6);
            xifa = input.decodeStringElement(desc, 7);
            ifa = input.decodeStringElement(desc, 8);
            privateDnsActive = (Boolean)input.decodeNullableSerializableElement(desc, 9, BooleanSerializer.INSTANCE, null);
            // Optional fields go through a serializer with no previous value, so an explicit null
            // in the input stays null.
            privateDnsServer = (String)input.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, null);
            dnsServers = (String)input.decodeNullableSerializableElement(desc, 11, StringSerializer.INSTANCE, null);
            vpnActive = (Boolean)input.decodeNullableSerializableElement(desc, 12, BooleanSerializer.INSTANCE, null);
            installerPackage = (String)input.decodeNullableSerializableElement(desc, 13, StringSerializer.INSTANCE, null);
            // All 14 bits are set, which is 0x3FFF, because every element was read.
            seenMask = 16383;
        }
        else {
            // Otherwise elements may arrive in any order or be absent, so the loop asks for the
            // next index until the decoder reports the end.
            int reading = 1;
            while(reading != 0) {
                // Each known index reads its element and sets that element's bit in seenMask.
                int index = input.decodeElementIndex(desc);
                switch(index) {
                    // -1 is the decoder's end-of-structure signal; it clears the flag and ends the
                    // loop.
                    case -1: {
                        reading = 0;
                        break;
                    }
                    case 0: {
                        deviceType = input.decodeStringElement(desc, 0);
                        seenMask |= 1;
                        break;
                    }
                    case 1: {
                        osVersion = input.decodeStringElement(desc, 1);
                        seenMask |= 2;
                        break;
                    }
                    case 2: {
                        country = input.decodeStringElement(desc, 2);
                        seenMask |= 4;
                        break;
                    }
                    case 3: {
                        language = input.decodeStringElement(desc, 3);
                        seenMask |= 8;
                        break;
                    }
                    case 4: {
                        make = input.decodeStringElement(desc, 4);
                        seenMask |= 16;
                        break;
                    }
                    case 5: {
                        model = input.decodeStringElement(desc, 5);
                        seenMask |= 0x20;
                        break;
                    }
                    case 6: {
                        connectionType = input.decodeStringElement(desc, 6);
                        seenMask |= 0x40;
                        break;
                    }
                    case 7: {
                        xifa = input.decodeStringElement(desc, 7);
                        seenMask |= 0x80;
                        break;
                    }
                    case 8: {
                        ifa = input.decodeStringElement(desc, 8);
                        seenMask |= 0x100;
                        break;
                    }
                    case 9: {
                        // The value read so far is passed as the element's previous value.
                        privateDnsActive = (Boolean)input.decodeNullableSerializableElement(desc, 9, BooleanSerializer.INSTANCE, privateDnsActive);
                        seenMask |= 0x200;
                        break;
                    }
                    case 10: {
                        privateDnsServer = (String)input.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, privateDnsServer);
                        seenMask |= 0x400;
                        break;
                    }
                    case 11: {
                        dnsServers = (String)input.decodeNullableSerializableElement(desc, 11, StringSerializer.INSTANCE, dnsServers);
                        seenMask |= 0x800;
                        break;
                    }
                    case 12: {
                        vpnActive = (Boolean)input.decodeNullableSerializableElement(desc, 12, BooleanSerializer.INSTANCE, vpnActive);
                        seenMask |= 0x1000;
                        break;
                    }
                    case 13: {
                        installerPackage = (String)input.decodeNullableSerializableElement(desc, 13, StringSerializer.INSTANCE, installerPackage);
                        seenMask |= 0x2000;
                        break;
                    }
                    default: {
                        // Any index outside 0 to 13 is handed to SerializationErrors.unknownField
                        // with that index.
                        SerializationErrors.unknownField(index);
                        return null;
                    }
                }
            }
        }
        input.endStructure(desc);
        // Absent optional fields stay null with their bits clear, and the mask goes to the DTO
        // constructor along with the values.
        return new DeviceInfoLogDto(seenMask, deviceType, osVersion, country, language, make, model, connectionType, xifa, ifa, privateDnsActive, privateDnsServer, dnsServers, vpnActive, installerPackage);
    }

    @Override  // kotlinx.serialization.SerializationStrategy
    @NotNull
    public SerialDescriptor getDescriptor() {
        return DeviceInfoLogDTOSerializer.descriptor;
    }

    @Override  // kotlinx.serialization.SerializationStrategy
    public void serialize(@NotNull Encoder encoder, @NotNull Object value) {
        // The value must be a DeviceInfoLogDto; anything else fails this cast with a
        // ClassCastException.
        DeviceInfoLogDto dto = (DeviceInfoLogDto)value;
        PluginGeneratedSerialDescriptor desc = DeviceInfoLogDTOSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // The nine required strings are written unconditionally, in index order.
        output.encodeStringElement(desc, 0, dto.deviceType);
        output.encodeStringElement(desc, 1, dto.osVersion);
        output.encodeStringElement(desc, 2, dto.country);
        output.encodeStringElement(desc, 3, dto.language);
        output.encodeStringElement(desc, 4, dto.make);
        output.encodeStringElement(desc, 5, dto.model);
        output.encodeStringElement(desc, 6, dto.connectionType);
        output.encodeStringElement(desc, 7, dto.xifa);
        output.encodeStringElement(desc, 8, dto.ifa);
        // An optional field is written when it is non-null, or when the encoder asks for elements
        // at their default value. For example, a null vpn_active is left out under a format that
        // skips defaults.
        if(output.shouldEncodeElementDefault(desc, 9) || dto.privateDnsActive != null) {
            output.encodeNullableSerializableElement(desc, 9, BooleanSerializer.INSTANCE, dto.privateDnsActive);
        }
        if(output.shouldEncodeElementDefault(desc, 10) || dto.privateDnsServer != null) {
            output.encodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, dto.privateDnsServer);
        }
        if(output.shouldEncodeElementDefault(desc, 11) || dto.dnsServers != null) {
            output.encodeNullableSerializableElement(desc, 11, StringSerializer.INSTANCE, dto.dnsServers);
        }
        if(output.shouldEncodeElementDefault(desc, 12) || dto.vpnActive != null) {
            output.encodeNullableSerializableElement(desc, 12, BooleanSerializer.INSTANCE, dto.vpnActive);
        }
        if(output.shouldEncodeElementDefault(desc, 13) || dto.installerPackage != null) {
            output.encodeNullableSerializableElement(desc, 13, StringSerializer.INSTANCE, dto.installerPackage);
        }
        output.endStructure(desc);
    }

    @Override  // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        // Delegates to the library's default, which supplies no type-parameter serializers.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
