/*
 * Tracks a playback position in microseconds that advances with a Clock2's elapsed real time while
 * playing is true. positionUs holds the base position and startRealtimeMs holds the clock reading
 * taken when that base was set; getPositionUs adds the scaled time elapsed since then. A speed
 * change first folds the time elapsed so far into the base, so the new speed only applies from
 * that moment. playing is a public field, and no method here changes it.
 */
package unnamed;

public final class StandaloneClock implements PositionTracker {
   public long positionUs;
   public final Clock2 clock;
   public long startRealtimeMs;
   public PlaybackSpeed playbackParameters;
   public boolean playing;

   public StandaloneClock(Clock2 clock) {
      super();
      this.clock = clock;
      this.playbackParameters = PlaybackSpeed.DEFAULT;
   }

   /**
    * While playing, this also restarts the elapsed-time reference, so time that passed before the
    * call is not added on top of the new base.
    */
   public final void resetPosition(long positionUs) {
      this.positionUs = positionUs;
      if (this.playing) {
         this.startRealtimeMs = this.clock.elapsedRealtime();
      }

   }

   @Override
   public final void setPlaybackParameters(PlaybackSpeed playbackParameters) {
      // Fixes the position reached under the old speed before switching; for example, after 1000
      // ms at the old speed the base absorbs those 1000 ms and timing restarts from zero under the
      // new speed.
      if (this.playing) {
         this.resetPosition(this.getPositionUs());
      }

      this.playbackParameters = playbackParameters;
   }

   @Override
   public final PlaybackSpeed getPlaybackParameters() {
      return this.playbackParameters;
   }

   @Override
   public final long getPositionUs() {
      long basePositionUs = this.positionUs;
      long position = basePositionUs;
      // When not playing, the stored base is returned unchanged.
      if (this.playing) {
         long elapsed = this.clock.elapsedRealtime() - this.startRealtimeMs;
         // Speed 1.0 uses a plain millisecond-to-microsecond conversion; for other speeds, usPerMs
         // is converted to a long before the multiplication, so the position advances by a whole
         // number of microseconds per elapsed millisecond.
         if (this.playbackParameters.speed == 1.0F) {
            elapsed = TimeUtils.msToUs(elapsed);
         } else {
            elapsed *= (long)this.playbackParameters.usPerMs;
         }

         position = basePositionUs + elapsed;
      }

      return position;
   }
}
