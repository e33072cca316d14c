/*
 * Executor that hands each submitted runnable to a static method of the compositing video sink
 * provider.
 */
package unnamed;

import androidx.media3.exoplayer.video.CompositingVideoSinkProvider;

import java.util.concurrent.Executor;

public final class VideoSinkExecutor implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        CompositingVideoSinkProvider.b(runnable);
    }
}
