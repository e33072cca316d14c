/*
 * Encodes and decodes LogEntryDTO as a six-element structure: timestamp, level, category,
 * session_id, user_id and message, in that index order. The descriptor fixes the indices,
 * childSerializers must list serializers in the same order, and both directions address elements
 * by those indices. Decoding records which elements arrived in a bit mask that is passed to the
 * LogEntryDTO constructor. Only user_id may be null.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.bu6;
import unnamed.fh0;
import unnamed.h74;
import unnamed.r03;
import unnamed.v31;
import unnamed.w31;
import unnamed.w7;
import unnamed.yf5;

public final class LogEntryDTOSerializer implements r03 {
    public static final LogEntryDTOSerializer INSTANCE = new LogEntryDTOSerializer();
    public static final yf5 descriptor;

    static {
        // The serial name is a fixed string separate from this class's package, and 6 must match
        // the number of addElement calls below.
        yf5 serialDescriptor = new yf5("com.drabenex.xmediator.core.infrastructure.dto.LogEntryDTO", INSTANCE, 6);
        serialDescriptor.addElement("timestamp", false);
        serialDescriptor.addElement("level", false);
        serialDescriptor.addElement("category", false);
        serialDescriptor.addElement("session_id", false);
        serialDescriptor.addElement("user_id", false);
        serialDescriptor.addElement("message", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        bu6 stringSerializer = bu6.INSTANCE;
        KSerializer nullableString = fh0.b(stringSerializer);
        // Index 4 uses fh0.b(bu6.INSTANCE), matching user_id being read and written as a nullable
        // element; the other five are plain values.
        return new KSerializer[]{h74.INSTANCE, stringSerializer, stringSerializer, stringSerializer, nullableString, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        yf5 descriptor = LogEntryDTOSerializer.descriptor;
        v31 decoderStructure = decoder.beginStructure(descriptor);
        String level;
        String message;
        String sessionId;
        String userId;
        String category;
        int bitMask;
        long timestamp;
        // The sequential path reads all six elements in order without asking for indices and sets
        // every bit: 63 is 1+2+4+8+16+32.
        if (decoderStructure.decodeSequentially()) {
            timestamp = decoderStructure.decodeLongElement(descriptor, 0);
            level = decoderStructure.decodeStringElement(descriptor, 1);
            category = decoderStructure.decodeStringElement(descriptor, 2);
            sessionId = decoderStructure.decodeStringElement(descriptor, 3);
            userId = (String) decoderStructure.decodeNullableSerializableElement(descriptor, 4, bu6.INSTANCE, null);
            message = decoderStructure.decodeStringElement(descriptor, 5);
            bitMask = 63;
        } else {
            boolean processing = true;
            // Elements that never arrive keep these defaults: null strings and timestamp 0.
            bitMask = 0;
            level = null;
            userId = null;
            category = null;
            timestamp = 0L;
            message = null;
            sessionId = null;
            while (processing) {
                int elementIndex = decoderStructure.decodeElementIndex(descriptor);
                switch (elementIndex) {
                    // -1 means the structure has no more elements.
                    case -1:
                        processing = false;
                        continue;
                    case 0:
                        timestamp = decoderStructure.decodeLongElement(descriptor, 0);
                        // Each element sets its own bit: timestamp 1, level 2, category 4,
                        // session_id 8, user_id 16, message 32. Input without user_id ends with
                        // mask 47.
                        bitMask |= 1;
                        continue;
                    case 1:
                        level = decoderStructure.decodeStringElement(descriptor, 1);
                        bitMask |= 2;
                        continue;
                    case 2:
                        category = decoderStructure.decodeStringElement(descriptor, 2);
                        bitMask |= 4;
                        continue;
                    case 3:
                        sessionId = decoderStructure.decodeStringElement(descriptor, 3);
                        bitMask |= 8;
                        continue;
                    case 4:
                        // The value decoded so far for user_id is passed along as its previous
                        // value.
                        userId = (String) decoderStructure.decodeNullableSerializableElement(descriptor, 4, bu6.INSTANCE, userId);
                        bitMask |= 16;
                        continue;
                    case 5:
                        message = decoderStructure.decodeStringElement(descriptor, 5);
                        bitMask |= 32;
                        continue;
                    default:
                        // An index outside 0–5 is handed to w7.d, and no entry is returned.
                        w7.d(elementIndex);
                        return null;
                }
            }
        }
        // Both decoding paths reach endStructure once all elements are read.
        decoderStructure.endStructure(descriptor);
        return new LogEntryDTO(bitMask, timestamp, level, category, sessionId, userId, message);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object description) {
        LogEntryDTO entry = (LogEntryDTO) description;
        encoder.getClass();
        entry.getClass();
        yf5 serialDescriptor = LogEntryDTOSerializer.descriptor;
        w31 encoderStructure = encoder.beginStructure(serialDescriptor);
        encoderStructure.encodeLongElement(serialDescriptor, 0, entry.timestamp);
        encoderStructure.encodeStringElement(serialDescriptor, 1, entry.level);
        encoderStructure.encodeStringElement(serialDescriptor, 2, entry.category);
        encoderStructure.encodeStringElement(serialDescriptor, 3, entry.sessionId);
        // user_id is always written, even when null, through the nullable element call.
        encoderStructure.encodeNullableSerializableElement(serialDescriptor, 4, bu6.INSTANCE, entry.userId);
        encoderStructure.encodeStringElement(serialDescriptor, 5, entry.message);
        encoderStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return r03.a.typeParametersSerializers(this);
    }
}
