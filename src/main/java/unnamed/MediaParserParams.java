/*
 * Forwards one named parameter and its value to a MediaParser instance.
 */
package unnamed;

import android.media.MediaParser;

public final class MediaParserParams {
    public static void setParameter(MediaParser mediaParser, String str, Object obj) {
        mediaParser.setParameter(str, obj);
    }
}
