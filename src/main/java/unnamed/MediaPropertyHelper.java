/*
 * Reads the height from a media format, and maps the button tint mode property for a view
 * inspector.
 */
package unnamed;

import android.media.MediaFormat;
import android.view.inspector.PropertyMapper;

public final class MediaPropertyHelper {
  public static int getFormatHeight(MediaFormat format) {
    // Returns -1 when the format has no height key.
    return format.getInteger(MediaFormat.KEY_HEIGHT, -1);
  }
  public static int mapButtonTintMode(PropertyMapper mapper, int id) {
    return mapper.mapObject("buttonTintMode", id);
  }
}
