/*
 * One class implements five callback interfaces around a single untyped payload, so which method
 * may be called depends on what the payload holds. message needs an Exception, accept needs a
 * CueSampleQueue and get needs a String. invoke needs a MediaChunkInfo when userEventDetail is 0
 * and a SimpleBasePlayer.State otherwise. A method whose cast the payload does not fit throws
 * ClassCastException.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.common.collect.ImmutableList;

import java.io.IOException;

public final class FailureReporter implements Callbacks.ListenerCallback, ListenerSet.Event, ValueAcceptor, AsyncCalls.AsyncCallback, Provider3 {
   public final int userEventDetail;
   public final Object payload;

   /**
    * Only the chunk info is kept, and userEventDetail is fixed at 0, so invoke later hands that
    * chunk info to the listener's notifyChunk; the other arguments are not stored.
    */
   public FailureReporter(ActionHolder.Builder builder, Settings3 settings, MediaChunkInfo chunkInfo, IOException error, boolean wasCanceled) {
      this.userEventDetail = 0;
      this.payload = chunkInfo;
   }

   @Override
   public String message() {
      return "startRenderingTask failed on exception = " + LogFormatter.describe((Exception)this.payload, false);
   }

   @Override
   public void accept(Object value) {
      CueSampleQueue queue = (CueSampleQueue) this.payload;
      TimedSegments segments = (TimedSegments)value;
      long startTimeUs = segments.startTimeUs;
      ImmutableList<CueData> cues = segments.segments;
      // The cues and their end time are serialized into the sample's bytes, while the start time
      // becomes the sample's own timestamp.
      byte[] data = CueSerializer.serialize(segments.endTimeUs, cues);
      CueSampleQueue.Sample sample = new CueSampleQueue.Sample(startTimeUs, data);
      // The sample is added to entries even when the cutoff check below stops it from being
      // published.
      queue.entries.add(sample);
      long cutoff = queue.cutoff;
      // When cutoff equals -9223372036854775807L, every sample is published. Otherwise a sample
      // that starts before the cutoff (for example, start 500 with cutoff 1000) stays in entries
      // without being published.
      if (cutoff != -9223372036854775807L && segments.startTimeUs < cutoff) {
         return;
      } else {

       queue.publish(sample);
      }

   }

   @Override
   public Object get() {
      return UtilityAdapter.concat("BidToken is null by bidTokenId - ", (String)this.payload);
   }

   @Override
   public void invoke(Object listener) {
      switch (this.userEventDetail) {
      case 0:
         ((ActionHolder)listener).notifyChunk((MediaChunkInfo)this.payload);
         return;
      default:
         SimpleBasePlayer.T((SimpleBasePlayer.State)this.payload, (Player.Listener) listener);
      }

   }

   public FailureReporter(Object payload, int userEventDetail) {
      this.userEventDetail = userEventDetail;
      this.payload = payload;
   }
}
