/*
 * Thin static wrappers over platform calls. They register the textOff inspector property and
 * return its id, rotate a RenderNode about the Y axis, set an audio capture policy on a builder,
 * and opt a View out of forced dark.
 */
package unnamed;

import android.graphics.RenderNode;
import android.media.AudioAttributes;
import android.view.View;
import android.view.inspector.PropertyMapper;

public final class ViewPropertyHelpers {
    public static int mapTextOff(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("textOff", android.R.attr.textOff);
    }

    public static void setRotationY(RenderNode renderNode, float f) {
        renderNode.setRotationY(f);
    }

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int i) {
        builder.setAllowedCapturePolicy(i);
    }

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }
}
