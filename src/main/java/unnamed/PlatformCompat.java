/*
 * Static helpers that wrap two platform calls: one sets a render node's X rotation in degrees, and
 * one lets any app capture audio built from the given attributes builder.
 */
package unnamed;

import android.graphics.RenderNode;
import android.media.AudioAttributes;

public final class PlatformCompat {

    public static void rotateRenderNodeX(final RenderNode renderNode, final float degrees) {
        renderNode.setRotationX(degrees);
    }

    public static void allowCaptureByAll(final AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }
}
