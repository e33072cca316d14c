/*
 * On a click, moves a video ad to a full-screen VideoPlayerActivity. It returns silently unless
 * the ad content, its file URI, the URI path and the media player all exist. It then marks the
 * controller clicked, reads the playback position, pauses, and launches the activity with the path
 * and the seek position.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.TextureView;
import android.view.View;

import io.bidmachine.nativead.view.VideoPlayerActivity;

public final class VideoClickListener implements View.OnClickListener {

    public final MediaController adHolder;
    public final TextureView textureView;

    public VideoClickListener(MediaController mediaController, TextureView textureView) {
        this.adHolder = mediaController;
        this.textureView = textureView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MediaController mediaController = this.adHolder;
        AdContent adContent = mediaController.adContent;
        if (adContent == null) {
            return;
        }
        Uri uri = ((VideoAd) adContent).fileUri;
        if (uri == null) {
            return;
        }
        String path = uri.getPath();
        if (path == null) {
            return;
        }
        MediaPlayer mediaPlayer = mediaController.mediaPlayer;
        if (mediaPlayer == null) {
            return;
        }
        LogRouter.log("Video has been clicked");
        mediaController.clicked = true;
        // isPlaying is queried only on a prepared player. Otherwise the seek target is 0, so a
        // paused video at 12000 ms still opens at 0.
        int iCurrentPosition = (mediaController.isPrepared() && mediaPlayer.isPlaying()) ? mediaPlayer.getCurrentPosition() : 0;
        // Pausing comes after the position is read, because pausing first would make isPlaying
        // false and the seek target 0.
        mediaController.pause();
        View view2 = this.textureView;
        Context context = view2.getContext();
        Context context2 = view2.getContext();
        AdBundle adBundle = mediaController.adBundle;
        LabeledScale labeledScale = adBundle != null ? adBundle.getLabeledScale() : null;
        // These values are put in static fields of VideoPlayerActivity before the launch, not into
        // the intent.
        VideoPlayerActivity.f = mediaController;
        VideoPlayerActivity.g = labeledScale;
        Intent intent = new Intent(context2, VideoPlayerActivity.class);
        intent.putExtra("io.bidmachine.fileUri", path);
        intent.putExtra("io.bidmachine.seekTo", iCurrentPosition);
        Handler mainHandler = UiThread.handler;
        try {
            if (!(context instanceof Activity)) {
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is required to start an
                // activity from a non-Activity context.
                intent.addFlags(268435456);
            }
            context.startActivity(intent);
        } catch (Throwable e) {
            LogRouter.logError(e);
        }
    }
}
