/*
 * Supplies HLS playlist loadables, one built from a playlist plus an optional previous playlist
 * and one needing no input.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface PlaylistLoaderFactory {

    io.bidmachine.media3.exoplayer.upstream.c.a_2<NamedValues> loadPlaylist(
            io.bidmachine.media3.exoplayer.hls.playlist.c playlist,
            @Nullable io.bidmachine.media3.exoplayer.hls.playlist.b previousPlaylist);

    io.bidmachine.media3.exoplayer.upstream.c.a_2<NamedValues> loadDefaultPlaylist();
}
