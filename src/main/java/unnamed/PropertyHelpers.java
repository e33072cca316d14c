/*
 * Reads an integer MediaFormat key, falling back to 0 when the key is absent, and registers a menu
 * property with a PropertyMapper.
 */
package unnamed;

import android.media.MediaFormat;
import android.view.inspector.PropertyMapper;

public final class PropertyHelpers {
    public static int getIntegerOrZero(MediaFormat mediaFormat, String str) {
        return mediaFormat.getInteger(str, 0);
    }

    public static int mapMenu(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("menu", i);
    }
}
