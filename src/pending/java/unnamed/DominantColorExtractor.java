/*
 * Estimates an average color of a bitmap region. extractColor clips the region to the bitmap,
 * fetches its pixels through PixelSampler, and reads every step-th pixel, where calculateStep
 * grows the step with the clipped area between the SamplerConfig minimum and maximum. The red,
 * green, blue and, when the bitmap has alpha, alpha channels are summed and divided by the number
 * of pixels read. SamplerConfig supplies the fallback color and the step bounds and is compared by
 * value.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * Simple Image Color Extractor.
 */
public final class DominantColorExtractor {

    public final SamplerConfig config;
    public final PixelSampler sampler;

    public DominantColorExtractor(@NonNull final SamplerConfig config, @NonNull final PixelSampler pixelSampler) {
        this.config = config;
        this.sampler = pixelSampler;
    }

    /**
     * Computes the average color of the given section of the bitmap, clipped to the bitmap bounds.
     * Returns the configured default color when the clipped section is empty.
     */
    @ColorInt
    public int extractColor(@NonNull final Bitmap img, @NonNull final Rect section) {

        // Clipping each edge separately keeps the section inside the bitmap. A section lying fully
        // outside, or one with right ≤ left, ends up empty.
        final Rect clip = new Rect(Math.max(0, section.left), Math.max(0, section.top),
                Math.min(img.getWidth(), section.right), Math.min(img.getHeight(), section.bottom));
        if (clip.isEmpty()) {
            return config.defaultColor;
        }

        final int[] pixels = PixelSampler.samplePixels(img, clip);
        final int pixelsCount = pixels.length;

        // The alpha channel is averaged only when the bitmap reports alpha. Otherwise the result
        // is built with Color.rgb and is opaque.
        final int channelsCount = img.hasAlpha() ? 4 : 3;
        final float[] colors = new float[channelsCount];

        final int step = calculateStep(clip.width() * clip.height());
        // A non-positive step would make the loop below never advance. This exit returns 0 instead
        // of config.defaultColor.
        if (step <= 0) {
            Logger3.i("" + "Step must be positive, was: " + step + '.');
            return 0;
        }

        int count = 0;
        // The loop strides through the pixel array. For example, with 10 pixels and step 3 it
        // reads indices 0, 3, 6 and 9, so count is 4.
        for (int i = 0; i < pixelsCount; i += step) {
            final int pixel = pixels[i];
            colors[0] += ColorChannels.red(pixel);
            colors[1] += ColorChannels.green(pixel);
            colors[2] += ColorChannels.blue(pixel);
            if (channelsCount > 3) {colors[3] += AlphaChannel.alpha(pixel);}
            count++;
        }

        final float avgRed = colors[0] / count;
        final float avgGreen = colors[1] / count;
        final float avgBlue = colors[2] / count;
        final Float avgAlpha;
        if (3 < channelsCount) {
            // This holds the alpha sum, not yet an average. The division by count happens below.
            avgAlpha = colors[3];
        } else {
            avgAlpha = null;
        }

        final Float alpha;
        if (avgAlpha != null) {
            alpha = avgAlpha / count;
        } else {
            alpha = null;
        }

        if (alpha != null) {
            return Color.argb(alpha, avgRed, avgGreen, avgBlue);
        } else {
            return Color.rgb(avgRed, avgGreen, avgBlue);
        }
    }

    private int calculateStep(final int area) {
        // The fraction is the clip area divided by maxDimensionPx squared. For example, a 50×100
        // clip with maxDimensionPx 100 gives 5000 / 10000 = 0.5. Areas above the square give
        // fractions above 1.
        final int step = RoundingUtils.roundToInt(SampleStepCalc.lerp(config.minSampleStepPx, config.maxSampleStepPx, ((float) area) / (config.maxDimensionPx * config.maxDimensionPx)));
        return step;
    }

    /**
     * Dedicated type which represents a configuration values for dominant color extractor.
     */
    public static final class SamplerConfig {

        @ColorInt
        public final int defaultColor;

        public final int maxDimensionPx;

        public final int minSampleStepPx;

        public final int maxSampleStepPx;


        public SamplerConfig(@ColorInt final int defaultColor, final int maxDimensionPx, final int minSampleStepPx, final int maxSampleStepPx) {
            this.defaultColor = defaultColor;
            this.maxDimensionPx = maxDimensionPx;
            this.minSampleStepPx = minSampleStepPx;
            this.maxSampleStepPx = maxSampleStepPx;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SamplerConfig)) {
                return false;
            }
            SamplerConfig that = (SamplerConfig) other;
            if (this.defaultColor != that.defaultColor) {
                return false;
            } else if (this.maxDimensionPx != that.maxDimensionPx) {
                return false;
            } else if (this.minSampleStepPx != that.minSampleStepPx) {
                return false;
            } else {
                return this.maxSampleStepPx == that.maxSampleStepPx;
            }
        }

        @Override
        public int hashCode() {
            int result = Integer.hashCode(this.defaultColor);
            result = 31 * result + this.maxDimensionPx;
            result = 31 * result + this.minSampleStepPx;
            result = 31 * result + this.maxSampleStepPx;
            // DefaultStrategy.INSTANCE adds the same term for every config. Configs that are equal
            // by the four fields compared in equals therefore still hash equally.
            result = 31 * result + DefaultStrategy.INSTANCE.hashCode();
            return result;
        }

        @Override
        public String toString() {
            // samplingStrategy is always reported as DefaultStrategy.INSTANCE, because no field
            // stores a strategy.
            return "" + "Config(defaultColor=" + this.defaultColor + ", maxDimensionPx=" + this.maxDimensionPx + ", minSampleStepPx=" + this.minSampleStepPx + ", maxSampleStepPx=" + this.maxSampleStepPx + ", samplingStrategy=" + DefaultStrategy.INSTANCE + ')';
        }
    }

}
