/*
 * Static helpers that each forward one call to a platform media, rendering or view-inspector API.
 * None of them keep state.
 */
package unnamed;

import android.content.Context;
import android.graphics.RenderNode;
import android.media.MediaFormat;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.view.inspector.PropertyMapper;

public final class MediaApiHelper {
    public static float getFrameRate(MediaFormat $this) {
        // Returns the stored "frame-rate" float, or -1 when the format has no such key, so a
        // negative value means the rate is absent.
        return $this.getFloat("frame-rate", -1f);
    }

    public static int mapBackgroundTint(PropertyMapper $this, int counter) {
        // mapObject registers the named property with the inspector mapper and returns the id the
        // caller later reads the value by.
        return $this.mapObject("backgroundTint", counter);
    }

    public static MediaSession createMediaSession(Context context, String model, Bundle xmlResourceParser) {
        return new MediaSession(context, model, xmlResourceParser);
    }

    public static void setTranslationX(RenderNode $this, float secureSettings) {
        $this.setTranslationX(secureSettings);
    }

    public static int mapTitle(PropertyMapper $this, int counter) {
        return $this.mapObject("title", counter);
    }
}
