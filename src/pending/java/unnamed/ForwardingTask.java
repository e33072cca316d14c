/*
 * Runnable that captures a position and a string so that, whenever a thread or executor runs it
 * later, it calls owner.a with exactly those values.
 */
package unnamed;

public final class ForwardingTask implements Runnable {
    public final com.tapjoy.internal.g2 owner;
    public final int position;
    public final String value;

    public ForwardingTask(final int position, final com.tapjoy.internal.g2 owner, final String value) {
        this.owner = owner;
        this.position = position;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.a(this.position, this.value);
    }
}
