/*
 * Holds a fixed glow color and zero padding for overscroll drawing.
 */
package unnamed

class OverscrollConfiguration {

    @JvmField
    val glowColor: Long = ColorSpaces.fromArgb(4284900966L)
    @JvmField
    val drawPadding: Padding = Padding(0.0f, 0.0f, 0.0f, 0.0f)

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other?.javaClass != OverscrollConfiguration::class.java) return false

        val that = other as OverscrollConfiguration
        // The colors are compared through ColorValues rather than with plain long equality.
        return ColorValues.sameColor(glowColor, that.glowColor) && drawPadding == that.drawPadding
    }

    override fun hashCode(): Int {
        // The hash is glowColor's hash times 31, plus the padding's hash.
        var result = glowColor.hashCode()
        result *= 31
        return result + drawPadding.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder("OverscrollConfiguration(glowColor=")
        // The helper is given the separator, so the padding appended next is labelled.
        ColorFormat.appendColor(glowColor, ", drawPadding=", builder)
        return builder.append(drawPadding).append(')').toString()
    }

}
