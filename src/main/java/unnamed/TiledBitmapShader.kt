/*
 * Passes the bitmap and per-axis tile modes unchanged to BitmapShader, adding no behavior.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Shader

class TiledBitmapShader(
    bitmap: Bitmap,
    tileXMode: Shader.TileMode,
    tileYMode: Shader.TileMode
) : BitmapShader(bitmap, tileXMode, tileYMode) {

    companion object
}
