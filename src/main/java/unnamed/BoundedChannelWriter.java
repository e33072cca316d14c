/*
 * Writes a ByteBuffer to a WritableByteChannel so the running total in counter never passes limit.
 * invoke writes either the whole buffer or only what the limit still allows, adds the bytes
 * written to counter.value, returns Unit, and rethrows channel exceptions unchecked.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoundedChannelWriter implements Function1 {
    public final long limit;
    public final LongHolder counter;
    public final WritableByteChannel channel;

    public BoundedChannelWriter(long limit, LongHolder counter, WritableByteChannel channel) {
        this.limit = limit;
        this.counter = counter;
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            ByteBuffer src = (ByteBuffer) input;
            src.getClass();
            LongHolder counter = this.counter;
            long limit = this.limit;
            // Example: limit 100, counter 90, 25 bytes left in src gives remaining 10. The limit
            // drops to position + 10, 10 bytes are written, the old limit comes back and counter
            // reaches 100, leaving 15 bytes unwritten in src.
            long remaining = limit - counter.value;
            if (remaining < src.remaining()) {
                int oldLimit = src.limit();
                ((Buffer) src).limit(src.position() + ((int) remaining));
                // A channel write can take fewer bytes than offered, so both branches loop until
                // the buffer is drained.
                while (src.hasRemaining()) {
                    this.channel.write(src);
                }
                ((Buffer) src).limit(oldLimit);
                counter.value += remaining;
            } else {
                long written = 0;
                while (src.hasRemaining()) {
                    written += (long) this.channel.write(src);
                }
                counter.value += written;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the channel without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
