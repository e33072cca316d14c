/*
 * Static wrappers around platform builders: one returns a blur render effect whose edge pixels are
 * clamped, the other a fresh network-event builder.
 */
package unnamed;

import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.media.metrics.NetworkEvent;

public final class MediaEffectFactory {
    public static RenderEffect createBlur(float radiusX, float radiusY) {
        return RenderEffect.createBlurEffect(radiusX, radiusY, Shader.TileMode.CLAMP);
    }

    public static NetworkEvent.Builder createNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }
}
