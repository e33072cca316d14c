/*
 * Serializes a TimedMessage into a byte array, reusing one buffer across calls, so one instance
 * must not serialize on two threads at once.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class MessageSerializer {
    public final ByteArrayOutputStream buffer;
    public final DataOutputStream output;

    public MessageSerializer() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
        this.buffer = byteArrayOutputStream;
        this.output = new DataOutputStream(byteArrayOutputStream);
    }

    public final byte[] serialize(TimedMessage payload) {
        byte[] data;
        DataOutputStream stream = this.output;
        ByteArrayOutputStream arrayOutput = this.buffer;
        // Reset drops the previous message, so each result holds only this payload.
        arrayOutput.reset();
        try {
            // Layout: scheme, a zero byte, value, a zero byte, 8-byte duration, 8-byte id, then
            // raw data. writeBytes keeps only the low byte of each char.
            stream.writeBytes(payload.scheme);
            stream.writeByte(0);
            stream.writeBytes(payload.value);
            stream.writeByte(0);
            stream.writeLong(payload.duration);
            stream.writeLong(payload.id);
            stream.write(payload.data);
            stream.flush();
            data = arrayOutput.toByteArray();
        } catch (IOException e) {
            ReaderHelpers.rethrowAsRuntime(e);
            data = null;
        }
        return data;
    }
}
