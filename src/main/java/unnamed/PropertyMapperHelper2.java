/*
 * Registers collapseIcon as an object property on an inspector PropertyMapper and returns the
 * property id it assigns.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

public final class PropertyMapperHelper2 {
    public static int mapCollapseIcon(PropertyMapper mapper, int id) {
        return mapper.mapObject("collapseIcon", id);
    }
}
