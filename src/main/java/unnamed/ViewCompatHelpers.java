/*
 * Static one-call wrappers over newer Android view APIs: the layout-inspector PropertyMapper and
 * the WindowInsets builder.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

public final class ViewCompatHelpers {
    /**
     * Returns the id the mapper assigns to contentInsetStart; that id is later used to write the
     * property's value.
     */
    public static int mapContentInsetStart(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("contentInsetStart", attributeId);
    }

    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void doNothing() {
    }

    /**
     * Maps the tint mode as an object property rather than an int, so its value is reported as an
     * object.
     */
    public static int mapBackgroundTintMode(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("backgroundTintMode", attributeId);
    }
}
