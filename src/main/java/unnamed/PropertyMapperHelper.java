/*
 * Static one-line wrappers over Android platform calls: two register a view property with an
 * inspector PropertyMapper and return the ID it assigns, and one sets a RenderNode's camera
 * distance.
 */
package unnamed;

import android.graphics.RenderNode;
import android.view.inspector.PropertyMapper;

public final class PropertyMapperHelper {
    public static int mapMeasureWithLargestChild(final PropertyMapper mapper, final int resourceId) {
        return mapper.mapBoolean("measureWithLargestChild", resourceId);
    }

    public static void applyCameraDistance(final RenderNode renderNode, final float distance) {
        renderNode.setCameraDistance(distance);
    }

    public static int mapSwitchPadding(final PropertyMapper propertyMapper, final int n) {
        return propertyMapper.mapInt("switchPadding", n);
    }
}
