/*
 * Response wrapper whose body is an in-memory byte array, so it reports itself repeatable and
 * always rebuilds content from the same bytes.
 */
package unnamed

public class ByteArrayPayload(
    client: eb3,
    request: qd3,
    response: ie3,
    @JvmField
    val data: ByteArray
) : hb3(client) {
    @JvmField
    val repeatable: Boolean

    init {
        c = q26(this, request)
        d = r26(this, data, response)
        zj0.e(dd3.b(response), data.size, request.method)
        repeatable = true
    }

    override fun b(): Boolean = repeatable

    override fun e(): Any? = u10.c(data)
}
