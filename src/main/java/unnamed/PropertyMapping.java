/*
 * Registers inspectable view properties with an Android PropertyMapper and returns the ids the
 * mapper assigns.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

public final class PropertyMapping {
    public static int mapImeOptions(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("imeOptions", android.R.attr.imeOptions);
    }

    public static int mapThumbTint(PropertyMapper propertyMapper, int id) {
        // Unlike imeOptions, the attribute id here comes from the caller.
        return propertyMapper.mapObject("thumbTint", id);
    }
}
