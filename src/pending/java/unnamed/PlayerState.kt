/*
 * Mutable holder for playback parts, position and retry count; buffer is created once and never
 * replaced.
 */
package unnamed

class PlayerState {
    @JvmField
    var source: fk? = null

    @JvmField
    var decoder: bh? = null

    @JvmField
    var output: x32? = null

    @JvmField
    var position: Long = 0

    @JvmField
    var retryCount: Int = 0

    @JvmField
    val buffer: qp0 = qp0()
}
