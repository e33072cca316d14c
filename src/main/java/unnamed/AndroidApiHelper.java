/*
 * Static wrappers around newer Android platform calls: an accessibility-adjusted UI timeout, a new
 * surface transaction, a render node's spot-shadow color, and muting haptic channels on audio
 * attribute builders.
 */
package unnamed;

import android.graphics.RenderNode;
import android.media.AudioAttributes;
import android.view.SurfaceControl;
import android.view.accessibility.AccessibilityManager;

public final class AndroidApiHelper {
    public static int recommendedTimeout(AccessibilityManager accessibilityManager) {
        // 10000 ms is the timeout this code would use on its own; the platform returns its
        // recommendation for the current user, based on that value.
        return accessibilityManager.getRecommendedTimeoutMillis(10000, 6);
    }

    public static SurfaceControl.Transaction newTransaction() {
        return new SurfaceControl.Transaction();
    }

    public static void applySpotShadowColor(RenderNode renderNode, int color) {
        renderNode.setSpotShadowColor(color);
    }

    public static void muteHapticChannels(AudioAttributes.Builder builder) {
        builder.setHapticChannelsMuted(true);
    }
}
