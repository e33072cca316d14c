/*
 * One object implementing several unrelated callback interfaces. Each method casts the single
 * target to the type that callback needs and forwards to it. The method the caller uses therefore
 * fixes what target must be: a FrameRateConfig, a ScheduledFuture, a SimpleBasePlayer.State, an
 * Animator, a CountDownLatch or a com.ironsource.sdk.controller.v. A mismatch throws
 * ClassCastException.
 */
package unnamed;

import android.animation.Animator;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.animation.AnimatableView;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.ironsource.Hf;
import com.ironsource.Q5;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

public final class CallbackAdapter4 implements
        Hf.a_2,
        AnimatableView.Listener,
        ListenerSet.Event,
        Continuation,
        TaskLog.AsyncCallback,
        com.ironsource.j4.d {
    /**
     * Set once in the constructor; its runtime type must match whichever interface method is
     * called.
     */
    public final Object target;

    public CallbackAdapter4(Object target) {
        this.target = target;
    }

    @Override
    public String describe() {
        // Builds the log text from the name of the FrameRateConfig target's source.
        return "startRenderingTask finished successfully on "
                + ((FrameRateConfig) target).source.name;
    }

    @Override
    public void cancel() {
        Q5.b((ScheduledFuture<?>) target);
    }

    @Override
    public void invoke(Object listener) {
        SimpleBasePlayer.State state = (SimpleBasePlayer.State) target;
        SimpleBasePlayer.q(state, (Player.Listener) listener);
    }

    /**
     * Starts the target animator again each time the end callback fires.
     */
    @Override
    public void onAnimationEnd() {
        ((Animator) target).start();
    }

    @Override
    public Object then(final Task task) {
        return Utils.a((CountDownLatch) target, task);
    }

    @Override
    public void a(com.ironsource.d7 data) {
        com.ironsource.sdk.controller.v.d((com.ironsource.sdk.controller.v) target, data);
    }
}
