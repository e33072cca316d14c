/*
 * Converts device information log records between DeviceInfoLogDTO objects and any
 * kotlinx.serialization format, using one fixed 14-element descriptor. The static block builds
 * that descriptor once, and childSerializers, deserialize and serialize must all follow its index
 * order: elements 0 to 8 are required strings, and 9 to 13 are optional nullable booleans or
 * strings. Decoding either reads every element in order or loops over whatever indices the format
 * reports. It records each element seen in a bitmask that is handed to the DTO constructor.
 * Encoding always writes the nine required strings, and writes an optional element only when it is
 * non-null or the format asks for defaults.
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

/**
 * Stateless singleton; INSTANCE is also passed to the descriptor as its owning serializer.
 */
public final class DeviceInfoLogSerializer implements KSerializerSupertype {
    public static final DeviceInfoLogSerializer INSTANCE = new DeviceInfoLogSerializer();
    /**
     * Shared by all three operations; the position of each addElement call below is the index used
     * everywhere else in this class.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // 14 is the element count. Adding, removing or reordering an element means changing this
        // count, childSerializers, both decode paths and serialize together.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.drabenex.xmediator.core.infrastructure.dto.DeviceInfoLogDTO", INSTANCE, 14);
        pluginGeneratedSerialDescriptor.addElement("device_type", false);
        pluginGeneratedSerialDescriptor.addElement("os_version", false);
        pluginGeneratedSerialDescriptor.addElement("country", false);
        pluginGeneratedSerialDescriptor.addElement("language", false);
        pluginGeneratedSerialDescriptor.addElement("make", false);
        pluginGeneratedSerialDescriptor.addElement("model", false);
        pluginGeneratedSerialDescriptor.addElement("connection_type", false);
        pluginGeneratedSerialDescriptor.addElement("xifa", false);
        pluginGeneratedSerialDescriptor.addElement("ifa", false);
        // From here on the flag is true, marking these five elements as optional, so the input may
        // leave them out.
        pluginGeneratedSerialDescriptor.addElement("private_dns_active", true);
        pluginGeneratedSerialDescriptor.addElement("private_dns_server", true);
        pluginGeneratedSerialDescriptor.addElement("dns_servers", true);
        pluginGeneratedSerialDescriptor.addElement("vpn_active", true);
        pluginGeneratedSerialDescriptor.addElement("installer_package", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public DeviceInfoLogSerializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // One serializer per descriptor index: nine plain strings, then nullable wrappers, so
        // indices 9 and 12 are Boolean and 10, 11 and 13 are String.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializers.nullable(booleanSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(booleanSerializer), BuiltinSerializers.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Throws NullPointerException when decoder is null, before any input is read.
        decoder.getClass();
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // A format that returns true promises every element in declaration order, which allows the
        // straight-line branch with no index lookups.
        boolean decodeSequentially = beginStructure.decodeSequentially();
        // Only dnsServers is initialised here; every other local is assigned on both branches
        // before it is used.
        String dnsServers = null;
        Boolean vpnActive;
        String osVersion;
        String installerPackage;
        int mask;
        String privateDnsServer;
        Boolean privateDnsActive;
        String xifa;
        String connectionType;
        String model;
        String language;
        String ifa;
        String make;
        String country;
        String deviceType;
        if (decodeSequentially) {
            deviceType = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
            osVersion = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
            country = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
            language = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
            make = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 4);
            model = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 5);
            connectionType = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 6);
            xifa = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 7);
            ifa = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 8);
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            // The last argument is the previous value, which is null here because nothing was
            // decoded earlier on this branch.
            privateDnsActive = (Boolean) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 9, booleanSerializer, null);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            privateDnsServer = (String) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 10, stringSerializer, null);
            dnsServers = (String) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 11, stringSerializer, null);
            vpnActive = (Boolean) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 12, booleanSerializer, null);
            installerPackage = (String) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 13, stringSerializer, null);
            // 16383 is 2 to the 14th minus 1, so bits 0 through 13 are all set. This matches the
            // mask the loop builds when every element arrives.
            mask = 16383;
        } else {
            mask = 0;
            vpnActive = null;
            deviceType = null;
            privateDnsServer = null;
            privateDnsActive = null;
            osVersion = null;
            xifa = null;
            connectionType = null;
            model = null;
            language = null;
            ifa = null;
            make = null;
            country = null;
            // Loop flag; cleared only by the end-of-structure index.
            int running = 1;
            installerPackage = null;
            while (running != 0) {
                // The format may report elements in any order, skip optional ones or repeat one.
                // Each case overwrites its local and sets the bit worth 2 to the power of the
                // index.
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                switch (decodeElementIndex) {
                    // -1 means the structure has no more elements.
                    case -1:
                        running = 0;
                        continue;
                    // Example: input holding only device_type and ifa ends with mask 1 | 256 =
                    // 257, and the other required locals stay null.
                    case 0:
                        deviceType = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                        mask |= 1;
                        continue;
                    case 1:
                        osVersion = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                        mask |= 2;
                        continue;
                    case 2:
                        country = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                        mask |= 4;
                        continue;
                    case 3:
                        language = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
                        mask |= 8;
                        continue;
                    case 4:
                        make = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 4);
                        mask |= 16;
                        continue;
                    case 5:
                        model = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 5);
                        mask |= 32;
                        continue;
                    case 6:
                        connectionType = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 6);
                        mask |= 64;
                        continue;
                    case 7:
                        xifa = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 7);
                        mask |= 128;
                        continue;
                    case 8:
                        ifa = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 8);
                        mask |= 256;
                        continue;
                    // For nullable elements the current value is passed back in, so a repeated key
                    // is decoded with the earlier value available.
                    case 9:
                        privateDnsActive = (Boolean) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 9, BooleanSerializer.INSTANCE, privateDnsActive);
                        mask |= 512;
                        continue;
                    case 10:
                        privateDnsServer = (String) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 10, StringSerializer.INSTANCE, privateDnsServer);
                        mask |= 1024;
                        continue;
                    case 11:
                        dnsServers = (String) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 11, StringSerializer.INSTANCE, dnsServers);
                        mask |= 2048;
                        continue;
                    case 12:
                        vpnActive = (Boolean) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 12, BooleanSerializer.INSTANCE, vpnActive);
                        mask |= 4096;
                        continue;
                    case 13:
                        installerPackage = (String) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 13, StringSerializer.INSTANCE, installerPackage);
                        mask |= 8192;
                        continue;
                    // Any index outside -1..13 is handed to Errors.throwUnknownIndex, and no
                    // object is built.
                    default:
                        Errors.throwUnknownIndex(decodeElementIndex);
                        return null;
                }
            }
        }
        // Closes the structure opened at the start; both branches must reach it before the object
        // is built.
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // The mask is passed first, then the fields in descriptor order; an element that was not
        // seen arrives as null with its bit clear.
        return new DeviceInfoLogDTO(mask, deviceType, osVersion, country, language, make, model, connectionType, xifa, ifa, privateDnsActive, privateDnsServer, dnsServers, vpnActive, installerPackage);
    }

    /**
     * Returns the same static descriptor used for both encoding and decoding.
     */
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * This type has no type parameters of its own, so the call defers to the interface's default
     * implementation.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return KSerializerSupertype.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast throws ClassCastException for anything other than a DeviceInfoLogDTO.
        DeviceInfoLogDTO deviceInfoLogDTO = (DeviceInfoLogDTO) value;
        // Null checks on both arguments happen before the structure is opened.
        encoder.getClass();
        deviceInfoLogDTO.getClass();
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Required fields are written unconditionally, in index order 0 to 8.
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 0, deviceInfoLogDTO.deviceType);
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 1, deviceInfoLogDTO.osVersion);
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 2, deviceInfoLogDTO.country);
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 3, deviceInfoLogDTO.language);
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 4, deviceInfoLogDTO.make);
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 5, deviceInfoLogDTO.model);
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 6, deviceInfoLogDTO.connectionType);
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 7, deviceInfoLogDTO.xifa);
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 8, deviceInfoLogDTO.ifa);
        // An optional element is written when the format wants defaults encoded or the value is
        // non-null. Example: a null privateDnsActive with defaults off leaves private_dns_active
        // out entirely, while false is written.
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 9) || deviceInfoLogDTO.privateDnsActive != null) {
            beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 9, BooleanSerializer.INSTANCE, deviceInfoLogDTO.privateDnsActive);
        }
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 10) || deviceInfoLogDTO.privateDnsServer != null) {
            beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 10, StringSerializer.INSTANCE, deviceInfoLogDTO.privateDnsServer);
        }
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 11) || deviceInfoLogDTO.dnsServers != null) {
            beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 11, StringSerializer.INSTANCE, deviceInfoLogDTO.dnsServers);
        }
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 12) || deviceInfoLogDTO.vpnActive != null) {
            beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 12, BooleanSerializer.INSTANCE, deviceInfoLogDTO.vpnActive);
        }
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 13) || deviceInfoLogDTO.installerPackage != null) {
            beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 13, StringSerializer.INSTANCE, deviceInfoLogDTO.installerPackage);
        }
        // Closes the structure; this must come after every element write.
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }
}
