/*
 * Acts as the head of a circular lock-free list. When the debug flag is on, toString walks from
 * the head's successor back round to the head and lists only the ChildJobNode entries.
 */
package unnamed

class ListHead : LockFreeListBase(), ListHeadMarker {
    override fun isHead(): Boolean = true
    override fun asHead(): ListHead = this

    fun describeList(tag: String): String {
        val builder = StringUtils.newBuilder("List{", tag, "}[")
        var first = true
        var n = getNext() as BaseOperation
        // The walk stops on returning to this head, so an empty list yields "List{Active}[]".
        while (n != this) {
            if (n is ChildJobNode) {
                if (!first) builder.append(", ")
                builder.append(n)
                first = false
            }
            n = n.next()
        }
        return builder.append("]").toString()
    }

    override fun toString(): String = if (DebugFlags.enabled) describeList("Active") else super.toString()
}
