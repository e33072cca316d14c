/*
 * Runnable that reports a change in a renderer's enabled state. It reads the track type of the
 * primary renderer at trackIndex in player.b and passes the index, type and flag to player.y.
 */
package unnamed;

public final class TrackSelectionNotifier implements Runnable {
    public final io.bidmachine.media3.exoplayer.e player;
    public final boolean enabled;
    public final int trackIndex;

    public TrackSelectionNotifier(io.bidmachine.media3.exoplayer.e player, int i, boolean z) {
        this.player = player;
        this.trackIndex = i;
        this.enabled = z;
    }

    @Override
    public final void run() {
        io.bidmachine.media3.exoplayer.e player = this.player;
        // trackIndex must be a valid index into b, or run throws ArrayIndexOutOfBoundsException.
        player.y.onRendererEnabledChanged(this.trackIndex, player.b[this.trackIndex].primaryRenderer.getTrackType(), this.enabled);
    }
}
