/*
 * Single-method contract for reading bytes into a caller-supplied array, given two int arguments,
 * which may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ByteReader2 {
    int read(byte[] bArr, int i, int i2) throws IOException;
}
