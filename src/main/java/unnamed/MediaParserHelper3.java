/*
 * Static helpers that turn on supplemental data output for a MediaParser and set insets on a
 * WindowInsets builder.
 */
package unnamed;

import android.graphics.Insets;
import android.media.MediaParser;
import android.view.WindowInsets;

public final class MediaParserHelper3 {

    public static void enableSupplementalData(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.includeSupplementalData", Boolean.TRUE);
    }

    /**
     * n is the insets type mask, passed straight through.
     */
    public static void setInsets(WindowInsets.Builder builder, int n, Insets insets) {
        builder.setInsets(n, insets);
    }
}
