/*
 * Computes one uniform scale factor from original to target pixel size: FILL takes the larger
 * per-axis ratio, FIT_CENTER the smaller.
 */
package unnamed

import androidx.annotation.Px

object ScaleCalculator {
    @JvmStatic
    fun computeScale(
        @Px originalWidth: Int,
        @Px originalHeight: Int,
        @Px targetWidth: Int,
        @Px targetHeight: Int,
        fitMode: FitMode
    ): Double {
        val widthScale = targetWidth / originalWidth.toDouble()
        val heightScale = targetHeight / originalHeight.toDouble()
        // Example: 100x50 into 200x200 gives ratios 2.0 and 4.0, so FILL returns 4.0 and
        // FIT_CENTER returns 2.0.
        return when (fitMode) {
            FitMode.FILL -> {
                maxOf(widthScale, heightScale)
            }
            FitMode.FIT_CENTER -> {
                minOf(widthScale, heightScale)
            }
        }
    }
}
