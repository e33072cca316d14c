/*
 * On a source info refresh, removes any pending message 2 from the player's internal handler and
 * queues message 22; the source and timeline passed in are ignored.
 */
package unnamed;

public final class PlaybackHandlerListener implements PlaybackSource.Caller {
    public final androidx.media3.exoplayer.j player;

    public PlaybackHandlerListener(androidx.media3.exoplayer.j player) {
        this.player = player;
    }

    @Override // unnamed.PlaybackSource.Caller
    public final void onSourceInfoRefreshed(BasePlaybackSource source, PlaybackTimeline timeline) {
        MessageHandler handler = this.player.e.i;
        handler.removeMessages(2);
        handler.sendEmptyMessage(22);
    }
}
