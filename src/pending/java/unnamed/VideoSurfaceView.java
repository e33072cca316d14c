/*
 * Shows MediaPlayer video on a TextureView inside a FrameLayout and keeps the player's output
 * surface in step with the texture's lifecycle. The texture callbacks create a Surface when the
 * texture is available and release it when it is destroyed, while setMediaPlayer moves the current
 * surface from the old player to the new one. The aspect ratio follows the player's video size,
 * set when the player is attached and again on each size change.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.widget.FrameLayout;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

public final class VideoSurfaceView extends FrameLayout {
    public final AspectRatioTextureView textureView;
    public Surface surface;
    public SurfaceStateListener listener;
    public MediaPlayer mediaPlayer;

    public VideoSurfaceView(Context context) {
        super(context);
        AspectRatioTextureView aspectRatioView = new AspectRatioTextureView(context);
        aspectRatioView.setSurfaceTextureListener(new SurfaceTextureCallback());
        this.textureView = aspectRatioView;
        addView(this.textureView, new FrameLayout.LayoutParams(-1, -1, 17));
    }

    /**
     * Returns Unit.INSTANCE only when a player is set and setSurface succeeds; with no player, or
     * when it throws, returns null.
     */
    public final Unit applySurface(Surface surface) {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(surface);
                return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            // Failures while attaching the surface are ignored.
        }
        return null;
    }

    @Nullable
    public final SurfaceStateListener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable SurfaceStateListener listener) {
        this.listener = listener;
    }

    public final void setMediaPlayer(@Nullable MediaPlayer mediaPlayer) {
        // Runs before the field changes, so it detaches the surface from the previous player.
        applySurface(null);
        this.mediaPlayer = mediaPlayer;
        if (mediaPlayer != null) {
            // A 1920x1080 video gives 1.777...; a height of 0 gives Infinity or NaN from float
            // division rather than an exception.
            setVideoAspectRatio((float) mediaPlayer.getVideoWidth() / mediaPlayer.getVideoHeight());
            mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener());
        }
        // Attaches the last surface created, which stays null until the texture has been
        // available.
        applySurface(this.surface);
    }

    public final void setVideoAspectRatio(float f) {
        this.textureView.setVideoAspectRatio(f);
    }

    public final class SurfaceTextureCallback implements SurfaceTextureCallbacks {
        public SurfaceTextureCallback() {
        }

        @Override
        public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
            Surface surface = new Surface(surfaceTexture);
            // The surface is stored even if attaching fails, so a later setMediaPlayer can still
            // use it.
            applySurface(surface);
            VideoSurfaceView.this.surface = surface;
        }

        @Override
        public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            // The listener must be a VideoPlayer.SurfaceHandler; its player fails with a
            // PlaybackError only when it reports playing, and an exception from isPlaying counts
            // as not playing.
            SurfaceStateListener listener = getListener();
            if (listener != null) {
                VideoPlayer player = ((VideoPlayer.SurfaceHandler) listener).this$0;
                boolean playing = false;
                try {
                    playing = player.mediaPlayer.isPlaying();
                } catch (Exception e) {
                }
                if (playing) {
                    player.fail(new PlaybackError("Surface Destroyed"));
                }
            }
            // Detaches and frees the stored surface, since a new one is created when the texture
            // becomes available again.
            applySurface(null);
            Surface surface = VideoSurfaceView.this.surface;
            VideoSurfaceView.this.surface = null;
            if (surface != null) {
                surface.release();
            }
            // Returning true tells TextureView to release the SurfaceTexture itself.
            return true;
        }
    }

    public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
        public VideoSizeListener() {
        }

        @Override
        public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i2) {
            setVideoAspectRatio((float) i / i2);
        }
    }
}
