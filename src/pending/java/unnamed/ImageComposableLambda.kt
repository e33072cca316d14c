/*
 * Acts as a composable restart lambda that redraws the image through AlphaChannel.renderImage with
 * the arguments captured at creation.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/**
 * Re-invokes the image composable with the captured arguments on recomposition.
 */
class ImageComposableLambda(
    private val modifier: Modifier,
    private val painter: SizeHolder,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // The incoming int is discarded, and the captured changed mask is passed with its lowest
        // bit set.
        AlphaChannel.renderImage(modifier, painter, alignment, contentScale, composer, changed or 1)
    }
}
