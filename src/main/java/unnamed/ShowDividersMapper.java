/*
 * Registers the "showDividers" int-flag property with a view inspector PropertyMapper and returns
 * the ID the mapper assigns.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public final class ShowDividersMapper {
    public static int mapShowDividers(PropertyMapper propertyMapper, int attributeId, IntFunction mapping) {
        return propertyMapper.mapIntFlag("showDividers", attributeId, mapping);
    }
}
