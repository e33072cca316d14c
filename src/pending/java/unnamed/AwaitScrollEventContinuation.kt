/*
 * Saved state for a suspended awaitScrollEvent call: on resume it stores the result, flags label,
 * and re-enters ScrollableKt.a with this continuation.
 */
package unnamed

@ri1(c = "androidx.compose.foundation.gestures.ScrollableKt", f = "Scrollable.kt", l = [701], m = "awaitScrollEvent")
class AwaitScrollEventContinuation(completion: l91<Any?>?) : n91(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var scope: d40? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return androidx.compose.foundation.gestures.ScrollableKt.a(null, this)
    }
}
