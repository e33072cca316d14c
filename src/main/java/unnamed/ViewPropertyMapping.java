/*
 * Registers two view attributes with an inspector PropertyMapper: orientation as an int enum whose
 * names come from the caller's IntFunction, and thumb as an object property. Each method returns
 * the id the mapper assigns.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public final class ViewPropertyMapping {
    public static int mapOrientation(PropertyMapper propertyMapper, IntFunction intFunction) {
        return propertyMapper.mapIntEnum("orientation", android.R.attr.orientation, intFunction);
    }

    public static int mapThumb(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("thumb", android.R.attr.thumb);
    }
}
