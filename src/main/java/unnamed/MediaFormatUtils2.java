/*
 * Reads a format's encoder padding, or returns zero when the key is absent.
 */
package unnamed;

import android.media.MediaFormat;

public final class MediaFormatUtils2 {

    public static int getEncoderPadding(MediaFormat format) {
        return format.getInteger("encoder-padding", 0);
    }

}
