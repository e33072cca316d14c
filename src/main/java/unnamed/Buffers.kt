/*
 * Holds an insertion-ordered set, an insertion-ordered map and a UTF-8 charset.
 */
package unnamed

import java.nio.charset.Charset

public class Buffers {
    public val items: MutableSet<Any> = LinkedHashSet()
    public val entries: MutableMap<Any, Any> = LinkedHashMap()
    public val charset: Charset = Charsets.UTF_8
}
