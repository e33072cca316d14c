/*
 * Resolves an image file for a path on the IO dispatcher, then decodes it into a Bitmap.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BitmapRepository.loadBitmapFile(path: String): Bitmap? {
    val file = withContext(Dispatchers.IO) {
        getImage(this@loadBitmapFile, path)
    }
    return BitmapFactory.decodeFile(file.absolutePath)
}
