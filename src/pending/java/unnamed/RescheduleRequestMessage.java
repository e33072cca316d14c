/*
 * A supplier that builds the reschedule text only when get is called, putting the stored delay
 * between the two surrounding text pieces.
 */
package unnamed;

public final class RescheduleRequestMessage implements Provider3 {
    public final long delayMs;

    public RescheduleRequestMessage(long delayMs) {
        this.delayMs = delayMs;
    }

    @Override
    public final Object get() {
        return TextFormat.concatWithLong("reschedule init request (", this.delayMs, ")");
    }
}
