/*
 * Flushes and releases an AudioTrack. Whether or not that throws, it then notifies the listener
 * through its handler and lowers a shared count of pending releases. The count and the shared
 * executor on DefaultAudioSink are guarded by the j0 lock. The release that brings the count to
 * zero shuts the executor down and sets the field to null.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Handler;

import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink;

public final class AudioTrackReleaseTask implements Runnable {
   public final Handler handler;
   public final AudioEventListener2 listener;
   public final EventDispatcher notifyStopCallback;
   public final AudioTrack track;

   public AudioTrackReleaseTask(final AudioTrack track, final io.bidmachine.media3.exoplayer.audio.c.a_2 listener, final Handler handler, final EventDispatcher notifyStopCallback) {
      this.track = track;
      this.listener = listener;
      this.handler = handler;
      this.notifyStopCallback = notifyStopCallback;
   }

   @Override
   public final void run() {
      AudioTrack track = this.track;
      AudioEventListener2 listener = this.listener;
      Handler handler = this.handler;
      EventDispatcher notifyStopCallback = this.notifyStopCallback;

      try {
         track.flush();
         track.release();
      } finally {
         // The notice is posted only when a listener exists and the handler's looper thread is
         // still alive, so no message goes to a dead thread.
         if (listener != null && handler.getLooper().getThread().isAlive()) {
            handler.post(new ListenerDispatchTask(1, listener, notifyStopCallback));
         }

         // This runs in finally so the count still falls when flush or release throws. Otherwise
         // the count would stay above zero and the executor would never be shut down.
         synchronized (DefaultAudioSink.j0) {
            // the last pending release shuts the shared executor down
            if (--DefaultAudioSink.l0 == 0) {
               DefaultAudioSink.k0.shutdown();
               DefaultAudioSink.k0 = null;
            }
         }
      }
   }
}
