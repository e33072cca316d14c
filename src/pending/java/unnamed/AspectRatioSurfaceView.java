/*
 * A SurfaceView that forwards input to a Unity player and, when a positive aspect ratio is set,
 * shrinks itself to fit that ratio inside the space its parent allows. The ratio field gates both
 * behaviours. At zero or below, the view measures normally and ignores touch and generic motion
 * events. Captured pointer events are forwarded regardless of the ratio.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.unity3d.player.UnityPlayerForActivityOrService;

public final class AspectRatioSurfaceView extends SurfaceView {
    /**
     * Width divided by height, set directly by callers; zero or a negative value turns off ratio
     * sizing and touch forwarding.
     */
    public float aspectRatio;
    public final UnityPlayerForActivityOrService unityPlayer;

    public AspectRatioSurfaceView(UnityPlayerForActivityOrService unityPlayerForActivityOrService) {
        super(unityPlayerForActivityOrService.getContext());
        this.unityPlayer = unityPlayerForActivityOrService;
    }

    @Override // android.view.View
    public final boolean onCapturedPointerEvent(MotionEvent motionEvent) {
        return this.unityPlayer.injectEvent(motionEvent);
    }

    @Override // android.view.View
    public final boolean onGenericMotionEvent(MotionEvent motionEvent) {
        return this.aspectRatio > 0.0f && this.unityPlayer.injectEvent(motionEvent);
    }

    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        if (this.aspectRatio <= 0.0f) {
            super.onMeasure(i, i2);
            return;
        }
        int size = View.MeasureSpec.getSize(i);
        int size2 = View.MeasureSpec.getSize(i2);
        // Ratio sizing applies only when both specs are AT_MOST (whose constant is
        // Integer.MIN_VALUE) with positive sizes; EXACTLY or UNSPECIFIED specs fall back to
        // default measuring.
        if (size <= 0 || size2 <= 0 || View.MeasureSpec.getMode(i) != Integer.MIN_VALUE || View.MeasureSpec.getMode(i2) != Integer.MIN_VALUE) {
            super.onMeasure(i, i2);
            return;
        }
        float width = size;
        float height = size2;
        float ratio = this.aspectRatio;
        // Example with ratio 16/9 in a 1000 by 1000 box: 1.0 < 1.78, so height becomes
        // (int)(1000/1.78) = 562 and width stays 1000; in a 2000 by 500 box, 4.0 >= 1.78, so width
        // becomes (int)(500*1.78) = 888.
        if (width / height < ratio) {
            size2 = (int) (width / ratio);
        } else {
            size = (int) (height * ratio);
        }
        setMeasuredDimension(size, size2);
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return this.aspectRatio > 0.0f && this.unityPlayer.injectEvent(motionEvent);
    }
}
