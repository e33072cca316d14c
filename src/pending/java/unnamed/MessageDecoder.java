/*
 * Decodes a message buffer into Mp4Boxes holding exactly one MessageEntry.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class MessageDecoder extends JsonUtils3 {
    /**
     * Fields are read in fixed order: two strings, each null-checked through getClass, then two
     * longs. Every byte left between the reader's position and its limit is copied as the payload,
     * so an empty tail gives an empty array.
     */
    public static MessageEntry parseEntry(ByteReader byteReader) {
        String str = byteReader.readString();
        str.getClass();
        String str2 = byteReader.readString();
        str2.getClass();
        long readLong = byteReader.readLong();
        long readLong2 = byteReader.readLong();
        byte[] bArr = byteReader.data;
        int i = byteReader.position;
        return new MessageEntry(str, str2, readLong, readLong2, Arrays.copyOfRange(bArr, i, byteReader.limit));
    }

    @Override
    public final Mp4Boxes decode(TimestampedInputBuffer2 inputBuffer, ByteBuffer byteBuffer) {
        // Reads the buffer's backing array up to its limit, so a buffer without an accessible
        // array makes array() throw.
        return new Mp4Boxes(new Mp4Boxes.TimestampListener[]{parseEntry(new ByteReader(byteBuffer.array(), byteBuffer.limit()))});
    }

    public MessageDecoder() {
        super(0);
    }
}
