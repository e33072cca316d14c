/*
 * Reads a format's pixel aspect ratio, and returns 1.0 when the format has no such key.
 */
package unnamed;

import android.media.MediaFormat;

public final class MediaFormatUtils {
    public static float getPixelAspectRatio(MediaFormat mediaFormat) {
        return mediaFormat.getFloat("pixel-width-height-ratio-float", 1.0f);
    }
}
