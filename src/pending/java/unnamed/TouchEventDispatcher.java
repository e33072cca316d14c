/*
 * Replays one pointer action as a synthetic single-pointer MotionEvent, built on run from the
 * action code, position, scroll amounts and button state captured at construction. The down time
 * is shared through the WebView, so an action 0 must run before the later actions of the same
 * gesture for them to carry its time. Events go to webView.q when it is set and otherwise to
 * webView.M.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.unity3d.player.UnityPlayer;
import com.meltatia.webview.WebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class TouchEventDispatcher implements Runnable {
    public final int action;
    public final int buttonState;
    public final int scrollX;
    public final int scrollY;
    public final int x;
    public final int y;
    public final WebView webView;

    public TouchEventDispatcher(WebView webView, int i, int i2, int i3, int i4, int i5, int i6) {
        this.webView = webView;
        this.action = i;
        this.x = i2;
        this.y = i3;
        this.scrollX = i4;
        this.scrollY = i5;
        this.buttonState = i6;
    }

    @Override
    public final void run() {
        View view;
        String str = WebView.TAG;
        WebView webView = this.webView;
        int i = this.action;
        if (i == 0) {
            // Action 0 records its uptime in webView.K. Every event, this one included, uses K as
            // its down time.
            webView.K = SystemClock.uptimeMillis();
        }
        MotionEvent.PointerProperties pointerProperties = new MotionEvent.PointerProperties();
        pointerProperties.id = 1776;
        pointerProperties.toolType = 3;
        MotionEvent.PointerCoords pointerCoords = new MotionEvent.PointerCoords();
        pointerCoords.x = this.x;
        pointerCoords.y = this.y;
        pointerCoords.pressure = 1.0f;
        pointerCoords.size = 1.0f;
        // For action 8, each scroll amount is negated and divided by the scaled scroll factor for
        // the Unity activity. With scrollY 120 and a factor of 60, axis 9 gets -2.0, and scrollX
        // reaches axis 10 the same way.
        if (i == 8) {
            ViewConfiguration viewConfiguration = ViewConfiguration.get(UnityPlayer.currentActivity);
            float scaledVerticalScrollFactor = viewConfiguration.getScaledVerticalScrollFactor();
            float scaledHorizontalScrollFactor = viewConfiguration.getScaledHorizontalScrollFactor();
            pointerCoords.setAxisValue(10, (-this.scrollX) / scaledHorizontalScrollFactor);
            pointerCoords.setAxisValue(9, (-this.scrollY) / scaledVerticalScrollFactor);
        }
        MotionEvent.PointerProperties[] pointerPropertiesArr = {pointerProperties};
        long downTime = webView.K;
        // The event time is taken at this run, while the down time comes from K, so events after a
        // down all share that down's start.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), i, 1, pointerPropertiesArr, new MotionEvent.PointerCoords[]{pointerCoords}, 0, this.buttonState, 1.0f, 1.0f, 0, 0, 8194, 0);
        // For actions 11 and 12, the action button is set through reflection. The Method is looked
        // up once and cached in the static WebView.e0. A failure is logged and the event is still
        // dispatched.
        if (i == 11 || i == 12) {
            try {
                Method method = WebView.e0;
                int button = this.buttonState;
                if (method == null) {
                    WebView.e0 = MotionEvent.class.getMethod("setActionButton", Integer.TYPE);
                }
                WebView.e0.invoke(event, Integer.valueOf(button));
            } catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException e) {
                Log.e("3D WebView", "Cannot set action button on MotionEvent", e);
            }
        }
        // The array is sorted, as binarySearch requires. Actions 0, 1 and 2 go through
        // dispatchTouchEvent, and every other action goes through dispatchGenericMotionEvent.
        boolean isTouch = Arrays.binarySearch(new int[]{0, 1, 2}, i) >= 0;
        View target = webView.q;
        if (target != null) {
            view = target;
        } else {
            view = webView.M;
        }
        if (isTouch) {
            view.dispatchTouchEvent(event);
        } else {
            view.dispatchGenericMotionEvent(event);
        }
    }
}
