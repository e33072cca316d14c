package unnamed

import android.app.Activity

// runs one of several bundled bodies, chosen by op
class ThunkInvoker(val op: Int, val first: Any?, val second: Any?) : () -> Any? {
    /**
     * Each op expects specific types in first and second; a mismatch throws ClassCastException.
     * Ops other than 0 fall to the message branch, where first must be a String.
     */
    override fun invoke(): Any? = when (op) {
        0 -> (first as AppOpenBridge).appOpen!!.show(second as Activity)
        else -> "${first as String} - Detected: ${second as CreativeType2}"
    }
}
