/*
 * Passes the repository's transformer and the bitmap to BitmapTransformer.transform.
 */
package unnamed

import android.graphics.Bitmap

suspend fun transformBitmap(repository: BitmapRepository, bitmap: Bitmap): Bitmap {
    return BitmapTransformer.transform(repository.transformer, bitmap)
}
