/*
 * Singleton capability with a fixed name and hash code; equality holds only for this one object.
 */
package unnamed

object SseCapability : Capability<Unit> {
    override fun toString(): String = "SSECapability"
    override fun hashCode(): Int = -177755299
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SseCapability) return false
        return true
    }
}
