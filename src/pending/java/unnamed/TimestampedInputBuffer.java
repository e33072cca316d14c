/*
 * Decoder input buffer with an extra public timestampUs field; the superclass receives mode 1.
 */
package unnamed;

import io.bidmachine.media3.decoder.DecoderInputBuffer;

public class TimestampedInputBuffer extends DecoderInputBuffer {
    public long timestampUs;

    public TimestampedInputBuffer() {
        super(1);
    }
}
