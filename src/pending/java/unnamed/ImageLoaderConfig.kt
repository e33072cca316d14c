/*
 * Immutable bundle of image-loading settings with value equality: equals compares all thirteen
 * constructor properties, and hashCode folds them into one Int using multipliers of 31 and 961.
 * The companion copy builds a new config from an existing one but always sets the bitmap format to
 * ARGB_8888.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import java.util.Arrays

class ImageLoaderConfig(
    val context: Context,
    val bitmapConfig: Bitmap.Config,
    val memoryCache: SizeProvider,
    val diskCachePolicy: DiskCachePolicy,
    val useMemoryCache: Boolean,
    val useDiskCache: Boolean,
    val allowConversion: Boolean,
    val transformations: HttpHeaders,
    val sizeResolver: SizeResolver,
    val decoder: Decoder,
    val targetWidth: Int,
    val targetHeight: Int,
    val quality: Int
) {
    override fun equals(other: Any?): Boolean {
        // Identity short-cut first; after that, null or any non-ImageLoaderConfig is unequal.
        if (this === other) return true
        if (other !is ImageLoaderConfig) return false
        return this.context == other.context &&
                this.bitmapConfig == other.bitmapConfig &&
                this.memoryCache == other.memoryCache &&
                this.diskCachePolicy == other.diskCachePolicy &&
                this.useMemoryCache == other.useMemoryCache &&
                this.useDiskCache == other.useDiskCache &&
                this.allowConversion == other.allowConversion &&
                this.transformations == other.transformations &&
                this.sizeResolver == other.sizeResolver &&
                this.decoder == other.decoder &&
                this.targetWidth == other.targetWidth &&
                this.targetHeight == other.targetHeight &&
                this.quality == other.quality
    }

    override fun hashCode(): Int {
        // Each step adds the next field's hash to the running value and multiplies by 31, or by
        // 961 (31 squared) at two steps. For example, a context hash of 2 gives 62, and a
        // bitmapConfig hash of 1 then gives (1 + 62) * 961 = 60543; larger values wrap silently on
        // Int overflow.
        var result = context.hashCode() * 31
        result = (bitmapConfig.hashCode() + result) * 961
        result = (memoryCache.hashCode() + result) * 31
        // The three flags go through HashMixer.mixBoolean with the running value and a multiplier.
        result = HashMixer.mixBoolean((diskCachePolicy.hashCode() + result) * 31, 31, useMemoryCache)
        result = HashMixer.mixBoolean(result, 31, useDiskCache)
        result = HashMixer.mixBoolean(result, 961, allowConversion)
        // Arrays.hashCode hashes the array's contents rather than its identity and gives 0 for a
        // null array.
        result = (result + Arrays.hashCode(transformations.namesAndValues)) * 31
        result = HashAccumulator.add(sizeResolver.values, result, 31)
        result = HashAccumulator.add(decoder.entries, result, 31)
        // The three Int fields are hashed through EnumHashes.hashOf; the last one is added without
        // a final multiply.
        result = (EnumHashes.hashOf(targetWidth) + result) * 31
        result = (EnumHashes.hashOf(targetHeight) + result) * 31
        return EnumHashes.hashOf(quality) + result
    }

    companion object {
        @JvmStatic
        fun copy(ci: ImageLoaderConfig): ImageLoaderConfig {
            // Only bitmapConfig may differ from the source; every other property is passed through
            // as the same object.
            return ImageLoaderConfig(
                bitmapConfig = Bitmap.Config.ARGB_8888,
                context = ci.context,
                memoryCache = ci.memoryCache,
                diskCachePolicy = ci.diskCachePolicy,
                useMemoryCache = ci.useMemoryCache,
                useDiskCache = ci.useDiskCache,
                allowConversion = ci.allowConversion,
                transformations = ci.transformations,
                sizeResolver = ci.sizeResolver,
                decoder = ci.decoder,
                targetWidth = ci.targetWidth,
                targetHeight = ci.targetHeight,
                quality = ci.quality
            )
        }
    }
}
