/*
 * FrameLayout that hosts a W child built for the player and forwards input to the player's
 * injectEvent. Key events are always forwarded. Touch and generic motion events are forwarded only
 * while the child's a field is null or its aspectRatio is not positive.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayerForActivityOrService;
import com.unity3d.player.W;

public final class UnityPlayerFrameLayout extends FrameLayout {

    public final UnityPlayerForActivityOrService unityPlayer;
    public final W unityView;

    public UnityPlayerFrameLayout(Context context, UnityPlayerForActivityOrService unityPlayerForActivityOrService) {
        super(context);
        this.unityPlayer = unityPlayerForActivityOrService;
        // The child is created and added in the constructor, so it is in place before any event
        // arrives.
        this.unityView = new W(this.unityPlayer);
        this.addView(this.unityView);
    }

    @Override
    public final boolean onGenericMotionEvent(final MotionEvent motionEvent) {
        final W w = this.unityView;
        // Because the test is !(aspectRatio > 0), an aspectRatio of 0, a negative value or NaN
        // still forwards, while 1.5 returns false without injecting.
        return (w.a == null || !(w.a.aspectRatio > 0.0f)) && this.unityPlayer.injectEvent(motionEvent);
    }

    @Override
    public final boolean onKeyDown(final int n, final KeyEvent keyEvent) {
        // The key code n is not checked; the KeyEvent carries it, and the player's return value
        // becomes the handled flag.
        return this.unityPlayer.injectEvent(keyEvent);
    }

    @Override
    public final boolean onKeyLongPress(final int n, final KeyEvent keyEvent) {
        return this.unityPlayer.injectEvent(keyEvent);
    }

    @Override
    public final boolean onKeyMultiple(final int n, final int count, final KeyEvent keyEvent) {
        return this.unityPlayer.injectEvent(keyEvent);
    }

    @Override
    public final boolean onKeyUp(final int n, final KeyEvent keyEvent) {
        return this.unityPlayer.injectEvent(keyEvent);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        final W w = this.unityView;
        return (w.a == null || !(w.a.aspectRatio > 0.0f)) && this.unityPlayer.injectEvent(motionEvent);
    }
}
