/*
 * Builds a camera2 SessionConfiguration from a list of output configurations, an executor and a
 * state callback, always passing 0 as the session type.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.List;

public final class SessionConfigFactory {
   public static SessionConfiguration createSessionConfiguration(List list, HandlerExecutor2 handlerExecutor2, CameraCaptureSession.StateCallback stateCallback) {
      return new SessionConfiguration(0, list, handlerExecutor2, stateCallback);
   }
}
