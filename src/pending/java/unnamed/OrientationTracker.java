/*
 * Turns rotation-vector sensor events into a 4x4 rotation matrix and a roll angle, and hands both
 * to listeners. Each event fills rotationMatrix, remaps it to the current display rotation, and
 * reads the roll from the orientation angles. The matrix is then turned 90 degrees about X and
 * multiplied by an offset captured on the first event. The four arrays are reused scratch buffers
 * shared across events, so the steps must run in this order.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;
import android.view.Surface;

public final class OrientationTracker implements SensorEventListener {

    public final float[] rotationMatrix;
    public final float[] remappedMatrix;
    public final float[] orientationAngles;
    public final float[] offsetMatrix;
    public final Display display;
    public final OrientationListener[] listeners;
    public boolean initialized;

    public OrientationTracker(Display display, OrientationListener... listeners) {
        super();
        this.rotationMatrix = new float[16];
        this.remappedMatrix = new float[16];
        this.orientationAngles = new float[3];
        this.offsetMatrix = new float[16];
        this.display = display;
        this.listeners = listeners;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(this.rotationMatrix, event.values);

        // Align the rotation matrix with the current display rotation
        int rotation = this.display.getRotation();
        switch (rotation) {
        // In natural rotation the matrix is already aligned and is used unchanged.
        case Surface.ROTATION_0:
            break;
        case Surface.ROTATION_90:
            // remapCoordinateSystem needs distinct input and output arrays, so the matrix is
            // copied out first and remapped back into rotationMatrix.
            System.arraycopy(this.rotationMatrix, 0, this.remappedMatrix, 0, this.remappedMatrix.length);
            SensorManager.remapCoordinateSystem(this.remappedMatrix, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, this.rotationMatrix);
            break;
        case Surface.ROTATION_180:
            System.arraycopy(this.rotationMatrix, 0, this.remappedMatrix, 0, this.remappedMatrix.length);
            SensorManager.remapCoordinateSystem(this.remappedMatrix, SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y, this.rotationMatrix);
            break;
        case Surface.ROTATION_270:
            System.arraycopy(this.rotationMatrix, 0, this.remappedMatrix, 0, this.remappedMatrix.length);
            SensorManager.remapCoordinateSystem(this.remappedMatrix, SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X, this.rotationMatrix);
            break;
        default:
            // An unknown rotation value is reported and the event is dropped without notifying
            // listeners.
            ErrorLogger.reportError();
            return;
        }

        // Maps Y onto minus Z before reading the angles; index 2 of the result is the roll in
        // radians.
        SensorManager.remapCoordinateSystem(this.rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_MINUS_Z, this.remappedMatrix);
        SensorManager.getOrientation(this.remappedMatrix, this.orientationAngles);
        float roll = this.orientationAngles[2];
        // Rotates rotationMatrix in place, leaving remappedMatrix untouched.
        Matrix.rotateM(this.rotationMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
        if (!this.initialized) {
            // The offset comes from the first processed event only and is never recomputed
            // afterwards.
            MatrixUtils.computeOffsetMatrix(this.offsetMatrix, this.rotationMatrix);
            this.initialized = true;
        }

        // multiplyMM's result must not overlap its inputs, so the rotated matrix is copied aside
        // before being multiplied by the offset.
        System.arraycopy(this.rotationMatrix, 0, this.remappedMatrix, 0, this.remappedMatrix.length);
        Matrix.multiplyMM(this.rotationMatrix, 0, this.remappedMatrix, 0, this.offsetMatrix, 0);
        // Every listener in the array is notified.
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].onOrientationChanged(this.rotationMatrix, roll);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OrientationListener {
        void onOrientationChanged(float[] matrix, float roll);
    }
}
