/*
 * Sets the MediaParser parameter that makes the parser expose each track's type eagerly.
 */
package unnamed;

import android.media.MediaParser;

public final class MediaParserConfigurer {

  public static void enableTrackTypeExposure(MediaParser mediaParser) {
    mediaParser.setParameter("android.media.mediaparser.eagerlyExposeTrackType", true);
  }
}
