/*
 * Registers two view attributes with an inspector PropertyMapper and returns the integer property
 * ids it assigns; mapTrackTintMode uses the caller's n as the attribute id.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

public final class PropertyMapping2 {
    public static int mapBaselineAlignedChildIndex(PropertyMapper mapper) {
        return mapper.mapInt("baselineAlignedChildIndex", android.R.attr.baselineAlignedChildIndex);
    }

    public static int mapTrackTintMode(PropertyMapper mapper, int n) {
        return mapper.mapObject("trackTintMode", n);
    }
}
