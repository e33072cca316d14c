/*
 * Supplies HlsPlaylistParser instances as loader parsers. loadPlaylist passes both given playlist
 * objects through, and createLoader uses the static field n with no previous playlist.
 */
package unnamed;

import androidx.annotation.Nullable;

import io.bidmachine.media3.exoplayer.hls.playlist.HlsPlaylistParser;

public final class HlsPlaylistParserFactory implements PlaylistLoaderFactory {
    @Override
    public final io.bidmachine.media3.exoplayer.upstream.c.a_2<NamedValues> loadPlaylist(
            io.bidmachine.media3.exoplayer.hls.playlist.c playlist,
            @Nullable io.bidmachine.media3.exoplayer.hls.playlist.b previousPlaylist) {
        // previousPlaylist may be null and is handed on unchanged.
        return new HlsPlaylistParser(playlist, previousPlaylist);
    }

    @Override
    public final io.bidmachine.media3.exoplayer.upstream.c.a_2<NamedValues> createLoader() {
        return new HlsPlaylistParser(io.bidmachine.media3.exoplayer.hls.playlist.c.n, null);
    }
}
