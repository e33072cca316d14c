/*
 * Exposes a byte array as a byte source without copying it.
 */
package unnamed;

public final class ByteArrayWrapper implements ByteSequences.ByteSource {

    public final byte[] data;

    public ByteArrayWrapper(byte[] data) {
        super();
        this.data = data;
    }

    @Override
    public byte byteAt(int index) {
        // An out-of-range index throws from the array access.
        return this.data[index];
    }

    @Override
    public int size() {
        return this.data.length;
    }
}
