/*
 * A decoder input buffer with an extra mutable timestampUs field; the replacement mode is passed
 * unchanged to the superclass.
 */
package unnamed;

import io.bidmachine.media3.decoder.DecoderInputBuffer;

public final class TimestampedInputBuffer2 extends DecoderInputBuffer {
    public long timestampUs;

    public TimestampedInputBuffer2(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }
}
