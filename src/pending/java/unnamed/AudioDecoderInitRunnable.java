/*
 * Runnable that reports a finished audio decoder initialization to a listener reached through the
 * owner's sink. It passes on the decoder name, the order id and the duration in milliseconds.
 */
package unnamed;

public final class AudioDecoderInitRunnable implements Runnable {
   public final AudioDecoderOwner owner;
   public final long initializationDurationMs;
   public final String name;
   public final long requestedAtOrderId;

   public AudioDecoderInitRunnable(final AudioDecoderOwner owner, final String name, final long requestedAtOrderId, final long initializationDurationMs) {
      this.owner = owner;
      this.name = name;
      this.requestedAtOrderId = requestedAtOrderId;
      this.initializationDurationMs = initializationDurationMs;
   }

   @Override
   public final void run() {
      // The sink is looked up from the owner when the task runs, not when it is built.
      io.bidmachine.media3.exoplayer.d.a_2 sink = this.owner.sink;
      int sdkInt = StaticInitHelper.sdkInt;
      sink.this$0.s.onAudioDecoderInitialized(this.name, this.requestedAtOrderId, this.initializationDurationMs);
   }
}
