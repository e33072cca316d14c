/*
 * Helpers that copy optional values and codec-specific data buffers into a MediaFormat.
 */
package unnamed;

import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.List;

public final class MediaFormatUtil {
    public static void setOptionalInteger(MediaFormat mediaFormat, String key, int value) {
        // A value of -1 marks it as absent, so the key is left unset.
        if (value != -1) {
            mediaFormat.setInteger(key, value);
        }
    }

    public static void setCsdBuffers(MediaFormat mediaFormat, List<byte[]> list) {
        for (int i = 0; i < list.size(); i++) {
            // Each buffer's key is built from "csd-" and its list index; wrap shares the array
            // without copying it.
            mediaFormat.setByteBuffer(ExtensionSupplier.appendInt(i, "csd-"), ByteBuffer.wrap(list.get(i)));
        }
    }
}
