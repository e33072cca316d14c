/*
 * Walks a byte run of SEI messages and forwards the caption bytes they carry to every track
 * output. consumeSeiMessages decodes each message's type and size. It calls consumeCcData only for
 * type 4 payloads whose header bytes match the expected codes and identifier. consumeCcData copies
 * the same byte block into each output and records one sample at presentationTimeUs. After each
 * message the reader jumps to that message's end, so a payload that is only partly read does not
 * shift the next one.
 */
package unnamed;

public final class CeaUtil {
    public static void consumeSeiMessages(long presentationTimeUs, ByteReader byteReader, TrackOutput2[] outputs) {
        // At least two bytes must remain, one for the type and one for the size.
        while (byteReader.bytesLeft() > 1) {
            int payloadType = 0;
            int identifier = 0;
            // Each 255 byte adds 255 and continues, and the first other byte ends the value; for
            // example, bytes 255, 255, 10 give 520. Running out of bytes yields -1.
            while (true) {
                if (byteReader.bytesLeft() == 0) {
                    payloadType = -1;
                    break;
                }
                int readUnsignedByte = byteReader.readUnsignedByte();
                payloadType += readUnsignedByte;
                if (readUnsignedByte != 255) {
                    break;
                }
            }
            int payloadSize = 0;
            while (true) {
                if (byteReader.bytesLeft() == 0) {
                    payloadSize = -1;
                    break;
                }
                int readUnsignedByte2 = byteReader.readUnsignedByte();
                payloadSize += readUnsignedByte2;
                if (readUnsignedByte2 != 255) {
                    break;
                }
            }
            // End of this payload, computed before any of its fields are read.
            int position = byteReader.position + payloadSize;
            // A truncated size, or one larger than the remaining data, ends the walk by moving to
            // the limit.
            if (payloadSize == -1 || payloadSize > byteReader.bytesLeft()) {
                AlphaChannel.logWarning("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                position = byteReader.limit;
            } else if (payloadType == 4 && payloadSize >= 8) {
                int headerByte = byteReader.readUnsignedByte();
                int providerCode = (byteReader.readUnsignedByte() << 8) | byteReader.readUnsignedByte();
                // Only provider code 49 carries a four-byte identifier, and only code 47 has an
                // extra byte after the data type code.
                if (providerCode == 49) {
                    identifier = byteReader.readInt();
                }
                int dataTypeCode = byteReader.readUnsignedByte();
                if (providerCode == 47) {
                    byteReader.skipBytes(1);
                }
                boolean isCaptionData = headerByte == 181 && (providerCode == 49 || providerCode == 47) && dataTypeCode == 3;
                if (providerCode == 49) {
                    isCaptionData &= identifier == 1195456820;
                }
                if (isCaptionData) {
                    consumeCcData(presentationTimeUs, byteReader, outputs);
                }
            }
            byteReader.setPosition(position);
        }
    }

    public static void consumeCcData(long presentationTimeUs, ByteReader byteReader, TrackOutput2[] outputs) {
        int readUnsignedByte = byteReader.readUnsignedByte();
        if ((readUnsignedByte & 64) != 0) {
            byteReader.skipBytes(1);
            // The low five bits give the count of three-byte entries. For example, a first byte of
            // 0x43 has bit 6 set and a count of 3, giving 9 bytes.
            int sampleLength = (readUnsignedByte & 31) * 3;
            int position = byteReader.position;
            for (TrackOutput2 trackOutput2 : outputs) {
                // Every output starts from the same position, so all of them receive identical
                // bytes.
                byteReader.setPosition(position);
                trackOutput2.appendBuffer(sampleLength, byteReader);
                Preconditions2.checkArgument(presentationTimeUs != -9223372036854775807L);
                trackOutput2.sampleMetadata(presentationTimeUs, 1, sampleLength, 0, null);
            }
        }
    }
}
