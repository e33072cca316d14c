/*
 * Static helpers that each forward one value to a platform builder: dropped video frames to
 * playback metrics, flags to content info.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;
import android.view.ContentInfo;

public final class BuilderCompat {
	public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int videoFramesDropped) {
		builder.setVideoFramesDropped(videoFramesDropped);
	}

	public static void setFlags(ContentInfo.Builder builder, int flags) {
		builder.setFlags(flags);
	}
}
