/*
 * Converts audio samples packed as integers in several layouts into 32-bit float samples. Method b
 * checks an input format and reports the output format with 4 as its third field. queueInput reads
 * every sample between the input's position and limit, scales each with writeFloatSample, and
 * writes the float bits into the buffer returned by f.
 */
package unnamed;

import io.bidmachine.media3.common.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmFloatConverter extends io.bidmachine.media3.common.audio.b {

    /**
     * Float.floatToIntBits turns every NaN into this one bit pattern, so a single comparison
     * catches any NaN product.
     */
    public static final int CANONICAL_NAN_BITS = Float.floatToIntBits(Float.NaN);

    public static void writeFloatSample(int sampleAsInt32, ByteBuffer buffer) {
        // The factor is the reciprocal of 2147483647, so Integer.MAX_VALUE becomes 1.0f and
        // 1073741824 becomes about 0.5f.
        float sampleAsFloat = (float) ((double) sampleAsInt32 * 4.656612875245797E-10d);
        int sampleBits = Float.floatToIntBits(sampleAsFloat);
        if (sampleBits == CANONICAL_NAN_BITS) {
            sampleBits = Float.floatToIntBits(0.0f);
        }
        buffer.putInt(sampleBits);
    }

    @Override
    public final AudioProcessor.a_2 b(AudioProcessor.a_2 inputAudioFormat) throws AudioProcessor.UnhandledAudioFormatException {
        int encoding = inputAudioFormat.c;
        // Any encoding other than these five is rejected with an exception that carries the input
        // format.
        if (encoding != 21 && encoding != 1342177280 && encoding != 22 && encoding != 1610612736 && encoding != 4) {
            throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
        }
        // Input that already uses encoding 4 gets the shared constant; any other accepted input
        // keeps its a and b values, and its third field becomes 4.
        return encoding == 4 ? AudioProcessor.a_2.e : new AudioProcessor.a_2(inputAudioFormat.a, inputAudioFormat.b, 4);
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        ByteBuffer buffer;
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int size = limit - position;
        int i = b.c;
        if (i == 21) {
            // Each three input bytes give one four-byte float, so 12 input bytes need 16 output
            // bytes.
            buffer = f((size / 3) * 4);
            while (position < limit) {
                // The first byte is the lowest: bytes 0x00, 0x00, 0x40 build 0x40000000, which
                // scales to about 0.5f, and the int's lowest byte stays zero.
                writeFloatSample(((inputBuffer.get(position) & 255) << 8) | ((inputBuffer.get(position + 1) & 255) << 16) | ((inputBuffer.get(position + 2) & 255) << 24), buffer);
                position += 3;
            }
        } else if (i == 22) {
            // Four bytes in give four bytes out, so the output is the same size as the input.
            buffer = f(size);
            while (position < limit) {
                // The four bytes are read with the first one lowest, which forms the full 32-bit
                // sample.
                writeFloatSample((inputBuffer.get(position) & 255) | ((inputBuffer.get(position + 1) & 255) << 8) | ((inputBuffer.get(position + 2) & 255) << 16) | ((inputBuffer.get(position + 3) & 255) << 24), buffer);
                position += 4;
            }
        } else if (i == 1342177280) {
            buffer = f((size / 3) * 4);
            while (position < limit) {
                // Same three-byte width, but the first byte is the highest, so bytes 0x40, 0x00,
                // 0x00 build 0x40000000.
                writeFloatSample(((inputBuffer.get(position + 2) & 255) << 8) | ((inputBuffer.get(position) & 255) << 24) | ((inputBuffer.get(position + 1) & 255) << 16), buffer);
                position += 3;
            }
        } else if (i == 1610612736) {
            buffer = f(size);
            while (position < limit) {
                // The four bytes are read with the first one highest.
                writeFloatSample((inputBuffer.get(position + 3) & 255) | ((inputBuffer.get(position) & 255) << 24) | ((inputBuffer.get(position + 1) & 255) << 16) | ((inputBuffer.get(position + 2) & 255) << 8), buffer);
                position += 4;
            }
        } else {
            StateChecks.illegalState();
            return;
        }
        ((Buffer) inputBuffer).position(inputBuffer.limit());
        ((Buffer) buffer).flip();
    }
}
