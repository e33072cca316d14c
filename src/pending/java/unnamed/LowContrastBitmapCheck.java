/*
 * Decides whether a bitmap is low-contrast from the spread of its pixel brightness. It sums each
 * pixel's luminance and squared luminance row by row, derives the standard deviation, compares it
 * with config.threshold, and reports both values before returning the verdict.
 */
package unnamed;

import android.graphics.Bitmap;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public final class LowContrastBitmapCheck extends BitmapCheck {
    public LowContrastBitmapCheck(CheckConfig config) {
        super(config);
    }

    @Override
    public final Boolean check(Bitmap bitmap) {
        bitmap.getClass();
        IntRange columns = kotlin.ranges.f.i(0, bitmap.getWidth());
        IntRange rows = kotlin.ranges.f.i(0, bitmap.getHeight());
        int pixelCount = CollectionsKt.L(rows) * CollectionsKt.L(columns);
        int[] rowPixels = new int[bitmap.getWidth()];
        float sum = 0.0f;
        float sumOfSquares = 0.0f;
        int y = rows.b;
        int lastY = rows.c;
        if (y <= lastY) {
            while (true) {
                // Copies only row y into a one-row buffer, so memory does not grow with image
                // height.
                bitmap.getPixels(rowPixels, 0, bitmap.getWidth(), 0, y, bitmap.getWidth(), 1);
                int x = columns.b;
                int lastX = columns.c;
                if (x <= lastX) {
                    while (true) {
                        int pixel = rowPixels[x];
                        // Rec. 601 luma of the pixel
                        float luminance = ColorChannels.red(pixel) * 0.299f + ColorChannels.green(pixel) * 0.587f
                                + ColorChannels.blue(pixel) * 0.114f;
                        sum += luminance;
                        sumOfSquares += luminance * luminance;
                        if (x == lastX) {
                            break;
                        } else {
                            x++;
                        }
                    }
                }
                if (y == lastY) {
                    break;
                }
                y++;
            }
        }
        float count = pixelCount;
        float mean = sum / count;
        // Mean of squares minus squared mean; luminances 0 and 100 give mean 50, mean of squares
        // 5000, variance 2500, stdDev 50.
        float variance = (sumOfSquares / count) - (mean * mean);
        float stdDev = 0.0f;
        // Rounding can make variance slightly negative on near-uniform images; in that case stdDev
        // stays 0.
        if (!(variance < 0.0f)) {
            stdDev = (float) Math.sqrt(variance);
        }
        // A stdDev exactly equal to the threshold still counts as low contrast.
        boolean lowContrast = stdDev <= config.threshold;
        report(stdDev, lowContrast);
        return Boolean.valueOf(lowContrast);
    }
}
