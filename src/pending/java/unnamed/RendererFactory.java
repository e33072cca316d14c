/*
 * Contract for building an array of k from an event Handler and four a_2 values, one each for the
 * video, audio, text and metadata parameters. onRenderer is an optional hook taking one k, with an
 * empty default body.
 */
package unnamed;

import android.os.Handler;

import androidx.annotation.Nullable;

public interface RendererFactory {

    io.bidmachine.media3.exoplayer.k[] createRenderers(
            Handler eventHandler,
            io.bidmachine.media3.exoplayer.d.a_2 videoRendererOutput,
            io.bidmachine.media3.exoplayer.d.a_2 audioRendererOutput,
            io.bidmachine.media3.exoplayer.d.a_2 textRendererOutput,
            io.bidmachine.media3.exoplayer.d.a_2 metadataRendererOutput);

    @Nullable
    default void onRenderer (io.bidmachine.media3.exoplayer.k renderer) {}
}
