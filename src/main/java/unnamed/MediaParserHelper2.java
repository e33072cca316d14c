/*
 * Sets the MediaParser in-band crypto info parameter to true on the given parser.
 */
package unnamed;

import android.media.MediaParser;

public final class MediaParserHelper2 {
    public static void enableInBandCrypto(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.inBandCryptoInfo", true);
    }
}
