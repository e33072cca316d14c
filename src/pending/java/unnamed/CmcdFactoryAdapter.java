/*
 * Factory that builds the CMCD configuration for each media item by passing the item to
 * CmcdConfiguration.Factory.a and returning its result.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;

public final class CmcdFactoryAdapter implements CmcdConfiguration.Factory {
    @Override // androidx.media3.exoplayer.upstream.CmcdConfiguration.Factory
    public final CmcdConfiguration createCmcdConfiguration(MediaItem item) {
        return CmcdConfiguration.Factory.a(item);
    }
}
