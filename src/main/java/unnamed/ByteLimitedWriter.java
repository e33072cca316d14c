/*
 * Writes a ByteBuffer to a channel while keeping a shared running byte count from passing a fixed
 * limit. Each call reads the counter and writes at most the limit minus that count. It then adds
 * what it wrote to the counter, so callers that share one LongHolder also share one budget across
 * calls.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ByteLimitedWriter implements Function1 {

  public final long limit;
  public final LongHolder counter;
  public final WritableByteChannel channel;

  public ByteLimitedWriter(long limit, LongHolder counter, WritableByteChannel channel) {
    this.limit = limit;
    this.counter = counter;
    this.channel = channel;
  }

  @Override
  public final Object invoke(Object value) {
    try {
      ByteBuffer buffer = (ByteBuffer) value;
      buffer.getClass();
      LongHolder holder = counter;
      long written = holder.value;
      // This is the number of bytes still allowed. For example, a limit of 100 with 70 already
      // counted gives 30.
      long remaining = limit - written;
      long available = buffer.remaining();
      WritableByteChannel out = channel;
      // When the buffer holds more than the budget, its limit is narrowed to position plus
      // remaining, the buffer is drained, and the old limit is restored so the caller keeps the
      // unwritten tail. For example, 50 available against 30 remaining writes 30 and leaves 20
      // unread.
      if (remaining < available) {
        int oldLimit = buffer.limit();
        ((Buffer) buffer).limit(buffer.position() + (int) remaining);
        while (buffer.hasRemaining()) {
          out.write(buffer);
        }
        ((Buffer) buffer).limit(oldLimit);
        holder.value += remaining;
      } else {
        long total = 0;
        // The write is looped because a channel write may take fewer bytes than offered, and each
        // partial count is added to the total.
        while (buffer.hasRemaining()) {
          total += (long) out.write(buffer);
        }
        holder.value += total;
      }
      return Unit.INSTANCE;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows checked channel errors without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
