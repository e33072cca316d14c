/*
 * Stores an immutable description of one media chunk: its track type and index, an optional
 * format, optional opaque data, a reason code, and its start and end times in microseconds.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class MediaChunkInfo {
   public final int reason;
   public final int trackIndex;
   public final int trackType;
   @Nullable
   public final Object data;
   @Nullable
   public final io.bidmachine.media3.common.a_2 format;
   public final long endUs;
   public final long startUs;

   /**
    * Argument order differs from field order: reason follows format, and startUs comes before
    * endUs; nothing here checks that endUs is not earlier than startUs.
    */
   public MediaChunkInfo(final int trackType, final int trackIndex, @Nullable final io.bidmachine.media3.common.a_2 format, final int reason, @Nullable final Object data, final long startUs, final long endUs) {
      super();
      this.trackType = trackType;
      this.trackIndex = trackIndex;
      this.format = format;
      this.reason = reason;
      this.data = data;
      this.startUs = startUs;
      this.endUs = endUs;
   }
}
