/*
 * Sends a signal to a listener whenever the observed content changes.
 */
package unnamed

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import kotlinx.coroutines.channels.SendChannel

internal class ConnectivityObserver(
    @JvmField val listener: SendChannel<Unit>,
    handler: Handler
) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        // Every change signals the same way, whatever selfChange or uri are, on the handler's
        // thread.
        listener.trySend(Unit)
    }
}
