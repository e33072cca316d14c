/*
 * Registers two view inspector properties with an Android PropertyMapper, "divider" as an object
 * and "splitTrack" as a boolean, returning each assigned id.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

public final class PropertyMapping3 {
    public static int mapDivider(PropertyMapper mapper, int attributeId) {
        return mapper.mapObject("divider", attributeId);
    }

    public static int mapSplitTrack(PropertyMapper mapper, int attributeId) {
        return mapper.mapBoolean("splitTrack", attributeId);
    }
}
