/*
 * Reads a series of ByteBuffers as one continuous InputStream while keeping its own cursor,
 * bufferPosition, instead of using each buffer's position. Array-backed buffers are read straight
 * from their backing array. Direct buffers are read through a native address for single bytes, or
 * by moving the position for the copy and putting it back for bulk reads. advancePosition moves to
 * the next buffer when the cursor reaches the limit, and read reports end of stream once
 * bufferIndex equals lastBufferIndex.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;

public final class ByteBufferInputStream extends InputStream {
    public ByteBuffer currentBuffer;
    public Iterator<ByteBuffer> buffers;
    /**
     * Incremented by advanceBuffer; read returns -1 as soon as it equals lastBufferIndex.
     */
    public int bufferIndex;
    public int lastBufferIndex;
    public int bufferPosition;
    public boolean isArrayBacked;
    public byte[] array;
    public int arrayOffset;
    /**
     * Memory address of a direct buffer, read out of the buffer object through MemoryAccessor at
     * BUFFER_ADDRESS_OFFSET; it is meaningful only while isArrayBacked is false.
     */
    public long address;

    public final boolean advanceBuffer() {
        // Incremented even when no buffer follows, which is how running out of buffers can make
        // the end check in read succeed.
        ++bufferIndex;
        if (!buffers.hasNext()) {
            return false;
        }
        currentBuffer = buffers.next();
        bufferPosition = currentBuffer.position();
        // The array and offset are cached so a byte at the cursor sits at index bufferPosition +
        // arrayOffset in the backing array.
        if (currentBuffer.hasArray()) {
            isArrayBacked = true;
            array = currentBuffer.array();
            arrayOffset = currentBuffer.arrayOffset();
        }
        else {
            isArrayBacked = false;
            address = MemoryAccessor.INSTANCE.getLong(currentBuffer, MemoryAccessor.BUFFER_ADDRESS_OFFSET);
            array = null;
        }
        return true;
    }

    public final void advancePosition(final int n) {
        bufferPosition += n;
        // The check uses equality, so the cursor must never pass the limit. Example: limit 10,
        // cursor 8, a 5-byte read is clamped to 2, lands on 10 and moves to the next buffer.
        if (bufferPosition == currentBuffer.limit()) {
            advanceBuffer();
        }
    }

    @Override
    public final int read(final byte[] dest, final int offset, int length) throws IOException {
        // Checked before touching currentBuffer, so reads at end of stream never use the last
        // buffer again.
        if (bufferIndex == lastBufferIndex) {
            return -1;
        }
        // Limits a bulk read to the current buffer, so one call never spans two buffers and may
        // return fewer bytes than asked.
        final int remaining = currentBuffer.limit() - bufferPosition;
        if (length > remaining) {
            length = remaining;
        }
        if (isArrayBacked) {
            System.arraycopy(array, bufferPosition + arrayOffset, dest, offset, length);
            advancePosition(length);
            return length;
        }
        // A direct buffer has no array, so its position is set to the cursor for the bulk get and
        // then restored, leaving the position other code sees as it was.
        final int position = currentBuffer.position();
        ((Buffer) currentBuffer).position(bufferPosition);
        currentBuffer.get(dest, offset, length);
        ((Buffer) currentBuffer).position(position);
        advancePosition(length);
        return length;
    }

    @Override
    public final int read() throws IOException {
        if (bufferIndex == lastBufferIndex) {
            return -1;
        }
        if (isArrayBacked) {
            // Masking with 0xFF returns 0 to 255 instead of a sign-extended negative byte, keeping
            // -1 free for end of stream.
            final int n = array[bufferPosition + arrayOffset] & 0xFF;
            advancePosition(1);
            return n;
        }
        // Reads one byte at address plus the cursor, with the same 0xFF mask.
        final int byte1 = MemoryAccessor.INSTANCE.getByte(bufferPosition + address) & 0xFF;
        advancePosition(1);
        return byte1;
    }
}
