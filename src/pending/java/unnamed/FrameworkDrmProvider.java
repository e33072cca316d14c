/*
 * Gives the player a framework-backed ExoMediaDrm for each requested DRM scheme UUID, through a
 * static factory.
 */
package unnamed;

import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;

import java.util.UUID;

public final class FrameworkDrmProvider implements ExoMediaDrm.Provider {
    @Override
    public final ExoMediaDrm acquireExoMediaDrm(UUID configurationBundle) {
        return FrameworkMediaDrm.b(configurationBundle);
    }
}
