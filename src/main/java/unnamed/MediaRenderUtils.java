/*
 * Static helpers over Android media and rendering types: reading a long format entry with a
 * fallback, and moving a render node vertically.
 */
package unnamed;

import android.graphics.RenderNode;
import android.media.MediaFormat;

public final class MediaRenderUtils {

    public static long getSubsampleOffsetUs(MediaFormat mediaFormat) {
        // MediaFormat.getLong returns Long.MAX_VALUE when the key is absent.
        return mediaFormat.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }

    public static void shiftRenderNode(RenderNode renderNode, int i) {
        renderNode.offsetTopAndBottom(i);
    }
}
