/*
 * Abstract destination for bytes that accepts either a slice of an array or the contents of a
 * ByteBuffer.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class ByteSink2 {

    public abstract void writeBytes(byte[] bytes, int offset, int length) throws IOException;

    public abstract void writeBuffer(ByteBuffer buffer) throws IOException;
}
