/*
 * Declares an ad loader with settings, session creation and a suspending fetch, plus a dependency
 * bundle built from a Context that keeps only its application context.
 */
package unnamed

import android.content.Context

interface AdLoader4 {
    val settings: LoadSettings

    fun createSession(request: LoadRequest): LoadSession

    suspend fun fetch(request: LoadRequest): Any

    class Dependencies(context: Context) {
        private val _context = context.applicationContext
        val context: Context get() = _context
        val settings = RequestValidator.instance
        val tracker = CoroutineHelpers()
    }
}
