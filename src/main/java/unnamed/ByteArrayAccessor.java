/*
 * Exposes a byte array through ByteSequence without copying it; byteAt indexes directly, so an
 * out-of-range index throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

public final class ByteArrayAccessor implements CEscaper.ByteSequence {
    public final byte[] data;

    public ByteArrayAccessor(byte[] data) {
        this.data = data;
    }

    @Override
    public final byte byteAt(int index) {
        return data[index];
    }

    @Override
    public final int size() {
        return data.length;
    }
}
