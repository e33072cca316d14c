/*
 * Flushes pending responses from a ListenerHolder's entries to its callback each time a Handler
 * message arrives.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class DispatchResponseCallback implements Handler.Callback {

    public final ListenerHolder dispatcher;

    public DispatchResponseCallback(ListenerHolder listenerHolder) {
        this.dispatcher = listenerHolder;
    }

    @Override
    public final boolean handleMessage(Message message) {
        ListenerHolder listenerHolder = this.dispatcher;
        for (ListenerHolder.Entry entry : listenerHolder.entries) {
            ListenerHolder.Callback callback = listenerHolder.callback;
            // Released entries are skipped. The builder is replaced and pending is cleared before
            // the callback runs, so anything added during the callback collects in a fresh
            // builder.
            if (!entry.released && entry.pending) {
                Response response = entry.builder.build();
                entry.builder = new Response.Builder();
                entry.pending = false;
                callback.invoke(entry.listener, response);
            }
            // Stops early when more messages are queued, and the remaining pending entries wait
            // for a later message. Returning true marks this message as handled.
            if (listenerHolder.handler.hasPendingMessages()) {
                break;
            }
        }
        return true;
    }
}
