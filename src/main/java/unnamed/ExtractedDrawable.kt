/*
 * Pairs a Drawable with an isImageViewDrawable flag and gives the pair value equality, hashing and
 * a readable string over both fields.
 */
package unnamed

import android.graphics.drawable.Drawable

class ExtractedDrawable(@JvmField val drawable: Drawable, @JvmField val isImageViewDrawable: Boolean) {

    constructor(drawable: Drawable) : this(drawable, false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other !is ExtractedDrawable) false else drawable == other.drawable && isImageViewDrawable == other.isImageViewDrawable
    }

    override fun hashCode(): Int {
        // The hash is the drawable's hash times 31, plus 1 when the flag is set; a drawable
        // hashing to 2 with the flag set gives 63.
        var res: Int = drawable.hashCode() * 31 + 0
        if (isImageViewDrawable) res += 1
        return res
    }

    override fun toString(): String {
        return "ExtractedDrawable(drawable=$drawable, isImageViewDrawable=$isImageViewDrawable)"
    }

}
