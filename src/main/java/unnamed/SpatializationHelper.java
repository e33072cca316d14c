/*
 * Marks audio attributes under construction as content that is not already spatialized.
 */
package unnamed;

import android.media.AudioAttributes;

public final class SpatializationHelper {
    public static void disableSpatialization(AudioAttributes.Builder builder) {
        builder.setIsContentSpatialized(false);
    }
}
