/*
 * Turns drag gestures into yaw and pitch for a spherical view, compensating for the device roll
 * reported by an orientation tracker. Touch events go to a GestureDetector that calls back into
 * this object: onDown records the pointer, and onScroll converts movement since the last pointer
 * into degrees, rotates it by the current roll, and writes the model's rotation matrices under its
 * lock. A single tap performs a click on the view.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.BinderThread;

public final class RotationGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, OrientationTracker.OrientationListener {
   /**
    * Pixels of drag per degree of rotation, so a 25 px drag turns the view one degree.
    */
   public final float angle;
   public final GestureDetector gestureDetector;
   /**
    * Volatile because orientation updates arrive on a binder thread while touch handling reads the
    * value; it starts at pi radians until the first update.
    */
   public volatile float mAngle;
   public final SphericalView.RotationModel model;
   public final PointF pointer = new PointF();
   public final PointF rotation = new PointF();

   public RotationGestureListener(Context context, SphericalView.RotationModel model) {
      this.model = model;

      this.angle = 25.0F;
      this.gestureDetector = new GestureDetector(context, (GestureDetector.SimpleOnGestureListener)this);
      this.mAngle = 3.1415927F;
   }

   @Override
   @BinderThread
   public void onOrientationChange(float[] orientation, float roll) {
      // Stored negated; onScroll rotates the drag vector by this angle.
      this.mAngle = -roll;
   }

   @Override
   public boolean onDown(MotionEvent event) {
      float x = event.getX();
      float y = event.getY();
      this.pointer.set(x, y);
      return true;
   }

   @Override
   public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
      // E.g. a 50 px move right at roll 0 gives deltaX 2, so yaw falls by 2 degrees.
      float deltaX = (moveEvent.getX() - this.pointer.x) / this.angle;
      float deltaY = (moveEvent.getY() - this.pointer.y) / this.angle;
      this.pointer.set(moveEvent.getX(), moveEvent.getY());
      float roll = this.mAngle;
      PointF rotation = this.rotation;
      float cos = (float)Math.cos((double)roll);
      float sin = (float)Math.sin((double)roll);
      // Rotate the drag by the device roll, then clamp the pitch to +/-45 degrees.
      rotation.x -= cos * deltaX - sin * deltaY;
      rotation.y = Math.max(-45.0F, Math.min(45.0F, rotation.y + (cos * deltaY + sin * deltaX)));
      SphericalView.RotationModel model = this.model;
      // Pitch and both matrices are written together under the model's monitor.
      synchronized (model) {
         float pitch = model.pitch = rotation.y;
         // The pitch axis lies in the x-y plane at the model's own roll, and yaw turns about the y
         // axis; both angles are negated.
         Matrix.setRotateM(model.pitchMatrix, 0, -pitch, (float)Math.cos(model.roll), (float)Math.sin(model.roll), 0.0F);
         Matrix.setRotateM(model.yawMatrix, 0, -rotation.x, 0.0F, 1.0F, 0.0F);
      }
      return true;
   }

   @Override
   public boolean onSingleTapUp(MotionEvent event) {
      // The tap is forwarded to performClick on the model's this$0 view, whose result reports
      // whether the tap was consumed.
      return this.model.this$0.performClick();
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      return this.gestureDetector.onTouchEvent(event);
   }
}
