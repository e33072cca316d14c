/*
 * Runnable that delivers one event to every listener entry in a set, skipping entries already
 * released.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerNotifier implements Runnable {
    public final CopyOnWriteArraySet listeners;
    public final int eventId;
    public final ListenerHolder.ListenerCallback callback;

    public ListenerNotifier(CopyOnWriteArraySet copyOnWriteArraySet, int eventId, ListenerHolder.ListenerCallback listenerCallback) {
        this.listeners = copyOnWriteArraySet;
        this.eventId = eventId;
        this.callback = listenerCallback;
    }

    @Override
    public final void run() {
        Iterator iterator;
        // CopyOnWriteArraySet iterates over a snapshot, so entries added or removed during
        // delivery do not affect this pass.
        for (iterator = this.listeners.iterator(); iterator.hasNext(); ) {
            ListenerHolder.Entry it = (ListenerHolder.Entry) iterator.next();
            if (!it.released) {
                int value = this.eventId;
                // An eventId of -1 records no flag, but the entry is still marked notified and its
                // listener is still invoked.
                if (value != -1) {
                    it.flags.add(value);
                }
                it.notified = true;
                this.callback.invoke(it.listener);
            }
        }
    }
}
