/*
 * Two thin wrappers over Android platform calls: one reads the contentInsetEndWithActions integer
 * through an inspector PropertyMapper, and the other sets stable insets on a WindowInsets builder.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

public final class InsetsHelper {
    public static int mapContentInsetEnd(PropertyMapper propertyMapper, int defaultValue) {
        return propertyMapper.mapInt("contentInsetEndWithActions", defaultValue);
    }

    public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
