/*
 * Wraps another loader factory: it loads through the upstream factory and, when stream keys were
 * supplied, returns the loaded item's copy made with those keys instead of the item itself.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import io.bidmachine.media3.common.StreamKey;

import java.io.IOException;
import java.util.List;

public final class KeyFilteringLoaderFactory<T extends Identifiable<T>> implements io.bidmachine.media3.exoplayer.upstream.c.a_2<T> {
    public final io.bidmachine.media3.exoplayer.upstream.c.a_2<? extends T> upstreamFactory;
    @Nullable
    public final List<StreamKey> streamKeys;

    public KeyFilteringLoaderFactory(io.bidmachine.media3.exoplayer.upstream.c.a_2<? extends T> upstreamFactory,
                                     @Nullable List<StreamKey> streamKeys) {
        this.upstreamFactory = upstreamFactory;
        this.streamKeys = streamKeys;
    }

    @Override
    public final T a(Uri uri, LoadSpec dataSpec) throws IOException {
        // Any IOException from the upstream load passes straight to the caller, and no filtering
        // is attempted.
        T playlist = upstreamFactory.a(uri, dataSpec);
        List<StreamKey> keys = streamKeys;
        // A null key list and an empty one are treated alike: the upstream result comes back
        // unchanged and no copy is made.
        if (keys == null || keys.isEmpty()) {
            return playlist;
        }
        return playlist.copy(keys);
    }
}
