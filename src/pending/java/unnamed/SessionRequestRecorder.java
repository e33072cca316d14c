/*
 * Turns one intercepted HTTP request into a RequestRecord and appends it to the request list of
 * the current recording session, which it gets from the ScreenTracker at call time. If there is no
 * session, the record is dropped.
 */
package unnamed;

import com.smartlook.sdk.smartlook.analytic.interceptor.SmartlookOkHttpInterceptor;

import org.jetbrains.annotations.NotNull;

public final class SessionRequestRecorder {
   public final ScreenTracker sessionHolder;
   public final RequestMapper requestMapper;

   public SessionRequestRecorder(@NotNull ScreenTracker sessionHolder, @NotNull RequestMapper requestMapper) {
      super();
      this.sessionHolder = sessionHolder;
      this.requestMapper = requestMapper;
   }

   /**
    * Reads many values from the request through its accessor methods and combines them with the
    * given duration and description; startTime only goes into the TrackedEvent attached to the
    * record.
    */
   public final void recordRequest(long startTime, long duration, String description, SmartlookOkHttpInterceptor.b request) {
      RequestRecord record = new RequestRecord(
         request.g(), request.f(), request.b(0), request.b(1), request.h(), request.e(), duration, description, request.i(), request.b(), new TrackedEvent(startTime, null, null, 13)
      );
      ScreenTracker holder = this.sessionHolder;
      RecordingData session = holder.getSession();
      // The session is looked up on every call, so requests made before a session exists, or after
      // it ends, are not kept.
      if (session != null) {
         session.requests.add(record);
      }
   }
}
