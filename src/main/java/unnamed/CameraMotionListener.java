/*
 * Callback for timed camera rotation samples and for a reset of the motion state.
 */
package unnamed;

public interface CameraMotionListener {
   void onCameraMotion(long timeUs, float[] rotation);

   void onCameraMotionReset();
}
