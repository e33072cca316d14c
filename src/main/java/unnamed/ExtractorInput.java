/*
 * Declares a byte input with two cursors, a read position and a peek position ahead of it, which
 * resetPeekPosition returns to the read position. The allowEnd overloads return a boolean where
 * the other forms return void.
 */
package unnamed;

import java.io.IOException;

public interface ExtractorInput extends ByteReader2 {
    void advancePeekPosition(int length) throws IOException;

    long getLength();

    long getPeekPosition();

    long getPosition();

    int peek(byte[] target, int offset, int length) throws IOException;

    void peekFully(byte[] target, int offset, int length) throws IOException;

    boolean peekFully(byte[] target, int offset, int length, boolean allowEnd) throws IOException;

    void readFully(byte[] target, int offset, int length) throws IOException;

    boolean readFully(byte[] target, int offset, int length, boolean allowEnd) throws IOException;

    void resetPeekPosition();

    int skip(int length) throws IOException;

    void skipFully(int length) throws IOException;
}
