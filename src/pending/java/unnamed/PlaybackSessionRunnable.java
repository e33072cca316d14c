/*
 * Runnable built by one of two constructors, each of which fixes its kind code. Kind 0 creates a
 * media-metrics playback session from the context, may register it with the player, and records
 * its log session id in the shared holder under a lock. Kind 1 forwards a flag, an expiration
 * listener and two ads to an AppLovin call.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.media.metrics.PlaybackSession;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;

public final class PlaybackSessionRunnable implements Runnable {

    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final boolean enabled;

    /**
     * Kind 0 constructor: a context, the registration flag, the player and the holder that
     * receives the session id.
     */
    public PlaybackSessionRunnable(Context context, boolean enabled, io.bidmachine.media3.exoplayer.d player, PlaybackSessionId playbackSessionId) {
        this.kind = 0;
        this.primary = context;
        this.enabled = enabled;
        this.secondary = player;
        this.tertiary = playbackSessionId;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.primary;
                boolean value = this.enabled;
                io.bidmachine.media3.exoplayer.d mediaPlayer = (io.bidmachine.media3.exoplayer.d) this.secondary;
                PlaybackSessionId playbackSessionId = (PlaybackSessionId) this.tertiary;

                // getSystemService returns null where the media metrics service is unavailable,
                // which leaves playerSessionManager null.
                Object systemService = context.getSystemService("media_metrics");
                MediaMetricsManager sessionManager = (MediaMetricsManager) systemService;
                PlayerSessionManager playerSessionManager = null;

                if (sessionManager != null) {
                    PlaybackSession playbackSession = sessionManager.createPlaybackSession();
                    playerSessionManager = new PlayerSessionManager(context, playbackSession);
                }

                // Without the service, only a warning is logged; the player and the id holder stay
                // unchanged.
                if (playerSessionManager == null) {
                    AlphaChannel.logWarning("ExoPlayerImpl", "MediaMetricsService unavailable.");
                } else {
                    // enabled decides only whether the player receives the session manager; the
                    // session id is recorded either way.
                    if (value) {
                        mediaPlayer.s.v(playerSessionManager);
                    }
                    LogSessionId sessionId = playerSessionManager.playbackSession.getSessionId();
                    // Locking on playbackSessionId makes the check and the write one step for
                    // other code that synchronizes on the same object.
                    synchronized (playbackSessionId) {
                        PlaybackSessionId.SessionIdHolder sessionIdHolder = playbackSessionId.logSessionHolder;
                        LogSessionId previousId = sessionIdHolder.logSessionId;
                        LogSessionId noneId = LogSessionId.LOG_SESSION_ID_NONE;
                        // The check passes only while the holder still carries the none id, which
                        // guards against overwriting an id already set.
                        Preconditions2.checkState(SessionIdUtils.isNone(previousId));
                        sessionIdHolder.logSessionId = sessionId;
                    }
                }
                return;
            }
            default:
                MaxAdExpirationListener listener = (MaxAdExpirationListener) this.primary;
                com.applovin.impl.x2.H(this.enabled, listener, (MaxAd) this.secondary, (MaxAd) this.tertiary);
                return;
        }
    }

    /**
     * Kind 1 constructor, which takes the flag first, unlike the field order.
     */
    public PlaybackSessionRunnable(boolean enabled, MaxAdExpirationListener adLoadListener, MaxAd firstAd, MaxAd secondAd) {
        this.kind = 1;
        this.enabled = enabled;
        this.primary = adLoadListener;
        this.secondary = firstAd;
        this.tertiary = secondAd;
    }
}
