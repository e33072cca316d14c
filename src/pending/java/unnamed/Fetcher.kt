/*
 * Declares a fetch operation on a context, meant for the main thread.
 */
package unnamed

import androidx.annotation.MainThread

interface Fetcher {

    @MainThread
    fun fetch(context: FetchContext): Any?
}
