/*
 * Supplier that wraps owner.c in n04 on each call.
 */
package unnamed

public class ProviderLambda(
    @JvmField
    val owner: q67
) : vz3<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return n04(owner.c)
    }
}
