/*
 * Wraps another ExtractorInput so that a chosen byte offset reads as position zero. The length and
 * the two position queries subtract the offset, and every read, peek, skip and reset call goes to
 * the wrapped input unchanged. Both views share one underlying cursor, so reading through either
 * one moves the other.
 */
package unnamed;

import java.io.IOException;

public final class OffsetExtractorInput implements ExtractorInput {
    public final long basePosition;
    public final ExtractorInput input;

    public OffsetExtractorInput(ExtractorInput parentInput, long offset) {
        this.input = parentInput;
        // The parent must already be at or past the offset, so the position reported right after
        // construction is zero or more. For example, a parent at 1000 with an offset of 400
        // reports 600.
        Preconditions2.checkArgument(parentInput.getPosition() >= offset);
        this.basePosition = offset;
    }

    @Override
    public void advancePeekPosition(int length) throws IOException {
        this.input.advancePeekPosition(length);
    }

    @Override
    public long getLength() {
        return this.input.getLength() - this.basePosition;
    }

    @Override
    public long getPeekPosition() {
        // The peek position is shifted the same way, so the gap between peek position and position
        // matches the parent's.
        return this.input.getPeekPosition() - this.basePosition;
    }

    @Override
    public long getPosition() {
        return this.input.getPosition() - this.basePosition;
    }

    @Override
    public int peek(byte[] target, int offset, int length) throws IOException {
        return this.input.peek(target, offset, length);
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        return this.input.peekFully(target, offset, length, allowEndOfInput);
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        return this.input.read(target, offset, length);
    }

    @Override
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        return this.input.readFully(target, offset, length, allowEndOfInput);
    }

    @Override
    public void resetPeekPosition() {
        this.input.resetPeekPosition();
    }

    @Override
    public int skip(int length) throws IOException {
        return this.input.skip(length);
    }

    @Override
    public void skipFully(int length) throws IOException {
        this.input.skipFully(length);
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) throws IOException {
        this.input.peekFully(target, offset, length);
    }

    @Override
    public void readFully(byte[] target, int offset, int length) throws IOException {
        this.input.readFully(target, offset, length);
    }
}
