/*
 * Defers a call to the handler's handle method, with the stored key and a null second argument,
 * until the runnable is run.
 */
package unnamed;

public final class KeyedRunnable implements Runnable {

    public final KeyedHandler handler;

    public final String key;

    public KeyedRunnable(KeyedHandler handler, String str) {
        this.handler = handler;
        this.key = str;
    }

    @Override
    public final void run() {
        this.handler.handle(this.key, null);
    }
}
