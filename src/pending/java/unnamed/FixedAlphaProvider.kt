/*
 * Always hands back the alpha value it was built with.
 */
package unnamed

internal class FixedAlphaProvider(@JvmField val alpha: Long) : AlphaProvider {
    override fun getValue(): Long = alpha
}
