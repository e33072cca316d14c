/*
 * On each source-info callback, reaches the owner's message handler, drops any queued messages
 * with what 2, then posts an empty message with what 22.
 */
package unnamed;

public final class SourceInfoListener implements io.bidmachine.media3.exoplayer.source.h.c {
    public final io.bidmachine.media3.exoplayer.i owner;

    public SourceInfoListener(io.bidmachine.media3.exoplayer.i owner) {
        this.owner = owner;
    }

    @Override // io.bidmachine.media3.exoplayer.source.h.c
    public final void a(io.bidmachine.media3.exoplayer.source.a_2 source, Timeline2 timeline2) {
        MessageHandler messageHandler = this.owner.e.i;
        // Messages are removed before the new one is sent, so the message 22 posted here is never
        // removed by this step.
        messageHandler.removeMessages(2);
        messageHandler.sendEmptyMessage(22);
    }
}
