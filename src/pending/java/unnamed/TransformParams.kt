/*
 * Bundles an optional bitmap transform config with a pool and a handler. The nested config is a
 * value type whose equality and hash cover its four properties. Its scaling strategy turns the
 * given dimensions into a single size.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import kotlin.math.max

class TransformParams(
    val config: TransformConfig?,
    val pool: TransformPool,
    val handler: Handler
) {

    class TransformConfig(
        val minDimensionPx: Int,
        val maxDimensionPx: Int,
        val scalingStrategy: ScalingStrategy
    ) {
        /**
         * This is the same for every instance, so the field never makes two configs unequal and
         * adds the same term to every hash.
         */
        val bitmapConfig: Bitmap.Config = Bitmap.Config.RGB_565

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is TransformConfig) {
                return false
            }
            if (bitmapConfig != other.bitmapConfig) {
                return false
            }
            if (minDimensionPx != other.minDimensionPx) {
                return false
            }
            if (maxDimensionPx != other.maxDimensionPx) {
                return false
            }
            if (scalingStrategy != other.scalingStrategy) {
                return false
            }
            return true
        }

        /**
         * Uses the same four fields that equals compares, so equal configs get equal hashes. The
         * strategy's hash is added last, without a further multiply.
         */
        override fun hashCode(): Int {
            var result = bitmapConfig.hashCode() * 31
            result = HashCodes.mix(minDimensionPx, result, 31)
            result = HashCodes.mix(maxDimensionPx, result, 31)
            return scalingStrategy.hashCode() + result
        }

        override fun toString(): String {
            return "Config(bitmapConfig=" + bitmapConfig + ", minDimensionPx=" + minDimensionPx +
                    ", maxDimensionPx=" + maxDimensionPx + ", scalingStrategy=" + scalingStrategy + ")"
        }

        /**
         * Both implementations here are objects, so the strategy comparison in equals matches them
         * by identity.
         */
        sealed interface ScalingStrategy {
            /**
             * Scales [minDimension] by the ratio of [maxDimension] to the larger of [maxWidth] and
             * [maxHeight]; never returns less than zero.
             */
            object ScaleToFit : ScalingStrategy {
                override fun computeSize(context: Context, maxWidth: Int, maxHeight: Int, minDimension: Int, maxDimension: Int): Int {
                    val target = maxDimension.toFloat()
                    // The ratio uses float division: maxDimension 1000 with maxWidth 2000 and
                    // maxHeight 500 gives 1000f / 2000 = 0.5. If both bounds are 0, the division
                    // yields infinity or NaN rather than throwing.
                    val scaled = ScaleMath.scale(minDimension, target, target / max(maxWidth, maxHeight))
                    // Negative results clamp to 0, and toInt then truncates toward zero, so 12.9
                    // becomes 12. NaN fails the comparison, and toInt maps it to 0.
                    return (if (scaled < 0.0f) 0.0f else scaled).toInt()
                }
            }

            /**
             * Returns [minDimension] unchanged.
             */
            object IdentityScaling : ScalingStrategy {
                override fun computeSize(context: Context, maxWidth: Int, maxHeight: Int, minDimension: Int, maxDimension: Int): Int = minDimension
            }

            /**
             * Computes a size from the given dimensions.
             */
            fun computeSize(context: Context, maxWidth: Int, maxHeight: Int, minDimension: Int, maxDimension: Int): Int
        }
    }
}
