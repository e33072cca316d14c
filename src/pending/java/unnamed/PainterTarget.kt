/*
 * Image-loading callback that stores the loaded drawable on the owner as a Painted state, as a
 * Painter or as null when no drawable arrived. Prepare and failure are ignored.
 */
package unnamed

import android.graphics.drawable.Drawable

import androidx.compose.ui.graphics.painter.Painter

public class PainterTarget(public val owner: SizeHolder) : ImageTarget {

    override public fun onPrepareLoad(placeHolderDrawable: Drawable) { }

    override public fun onBitmapLoaded(bitmap: Drawable?) {
        val painter: Painter? = (if (bitmap != null) owner.run { bitmap.asPainter() } else null)
        owner.result = SizeHolder.State.Painted(painter)
    }

    override public fun onBitmapFailed(placeHolderDrawable: Drawable?) { }
}
