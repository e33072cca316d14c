/*
 * A Kotlin zero-argument lambda that captures a video URL and builds the play-video callback log
 * line only when it is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayVideoLogger
extends Lambda
implements Function0 {
    public final String videoUrl;

    public PlayVideoLogger(String videoUrl) {
        super(0);
        this.videoUrl = videoUrl;
    }

    @Override
    public final Object invoke() {
        return "Callback - onPlayVideo: " + this.videoUrl;
    }
}
