/*
 * Bundles a drawable, a sampled flag and a RequestMode source with value equality. Two results are
 * equal when all three fields are equal, and the hash is built from the same fields.
 */
package unnamed

import android.graphics.drawable.Drawable

internal class DrawableResult(
    val drawable: Drawable,
    val sampled: Boolean,
    val dataSource: RequestMode
) : DrawableResultBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // as? yields null for any other type or for null, so the elvis returns false.
        return (other as? DrawableResult)?.let {
            (drawable == other.drawable) &&
                    (sampled == other.sampled) &&
                    (dataSource == other.dataSource)
        } ?: false
    }

    override fun hashCode(): Int {
        return dataSource.hashCode() + Hashes.combine(
            drawable.hashCode() * 31,
            31,
            sampled
        )
    }
}
