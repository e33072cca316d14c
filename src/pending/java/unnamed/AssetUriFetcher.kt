/*
 * Loads an asset whose path is the URI's path minus its first segment, wraps the stream in a
 * FileDiskCache under the app cache directory, and returns it tagged with a MIME type from the
 * path and the DISK origin. The nested factory makes a fetcher only for URIs that
 * Closer.isAssetUri accepts.
 */
package unnamed

import android.net.Uri
import android.webkit.MimeTypeMap

class AssetUriFetcher(
    val uri: Uri,
    val context: ImageOptions
) : Fetcher {

    override suspend fun fetch(): DrawableResultBase? {
        // For path segments [x, img, a.png] this gives img/a.png.
        val path = uri.pathSegments.drop(1).joinToString(separator = "/")
        val stream = TrackFormatInfo.source(context.context.assets.open(path))

        val source = LeSource(stream)
        val cache = FileDiskCache(
            source,
            context.context.cacheDir.apply { mkdirs() },
            BitmapFetcher()
        )
        val mimeType = Closer.mimeTypeFromPath(MimeTypeMap.getSingleton(), path)
        return RequestKey(
            cache,
            mimeType,
            DataOrigin.DISK
        )
    }

    class Factory : Fetcher.Factory<Uri> {
        override fun create(data: Uri, options: ImageOptions): Fetcher? {
            // Null tells the caller that this factory declines the URI.
            if (!Closer.isAssetUri(data)) return null
            return AssetUriFetcher(data, options)
        }
    }
}
