/*
 * Identifies a playback session by a string. On API 31 and above it also carries a platform
 * LogSessionId that starts as LOG_SESSION_ID_NONE. equals and hashCode include a lock object
 * created per instance, so two separately built instances never compare equal, whatever their ids.
 */
package unnamed;

import android.media.metrics.LogSessionId;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Objects;

public final class PlaybackSessionId {
   @Nullable
   public final PlaybackSessionId.SessionIdHolder logSessionHolder;
   @Nullable
   public final Object lock;
   public final String sessionId;

   static {
      new PlaybackSessionId("");
   }

   public PlaybackSessionId(final String sessionId) {
      this.sessionId = sessionId;
      PlaybackSessionId.SessionIdHolder holder;
      // Below API 31 the holder stays null, and getLogSessionId then throws NullPointerException
      // from requireNonNull.
      if (StaticInitHelper.sdkInt >= 31) {
         holder = new PlaybackSessionId.SessionIdHolder();
         LogSessionId noneId = LogSessionId.LOG_SESSION_ID_NONE;
         holder.logSessionId = noneId;
      } else {
         holder = null;
      }

      this.logSessionHolder = holder;
      this.lock = new Object();
   }

   @RequiresApi(31)
   public final synchronized LogSessionId getLogSessionId() {
      PlaybackSessionId.SessionIdHolder holder = this.logSessionHolder;
      Objects.requireNonNull(holder);
      return holder.logSessionId;
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlaybackSessionId)) {
         return false;
      } else {
         PlaybackSessionId that = (PlaybackSessionId)other;
         return Objects.equals(this.sessionId, that.sessionId) && Objects.equals(this.logSessionHolder, that.logSessionHolder) && Objects.equals(this.lock, that.lock);
      }
   }

   @Override
   public final int hashCode() {
      // The lock and holder hash by identity, which keeps hashCode consistent with equals.
      Object[] values = new Object[]{this.sessionId, this.logSessionHolder, this.lock};
      return Objects.hash(values);
   }

   @RequiresApi(31)
   public static final class SessionIdHolder {
      public LogSessionId logSessionId;
   }
}
