/*
 * Builds an SDK controller from the application context and stores it in a shared holder. It then
 * replaces or clears that holder according to the controller's initialization response, and either
 * returns a success result or throws.
 */
package unnamed

import android.content.Context

import com.hyprmx.android.sdk.core.HyprMXController
import com.hyprmx.android.sdk.core.InitResult

internal class HyprMxInitializer(
    private val holder: HyprMXDelegate,
    private val context: Context,
    private val appId: String
) {
    suspend fun initialize(): InitResult {
        val applicationContext = context.applicationContext
        val hyprmx = HyprMXController(applicationContext.applicationContext!!, appId)
        holder.hyprmx = hyprmx

        // The holder already points at the new controller while g runs. A controller carried in
        // the response overrides it, and an EmptyDispatcher response clears it before the
        // exception.
        return when (val response = hyprmx.g(null)) {
            is InitializedWithController -> {
                holder.hyprmx = response.controller
                InitResult(true)
            }
            is Initialized -> {
                holder.hyprmx = hyprmx
                InitResult(true)
            }
            is EmptyDispatcher -> {
                holder.hyprmx = null
                throw com.hyprmx.android.sdk.exceptions.a_2()
            }
        }
    }
}
