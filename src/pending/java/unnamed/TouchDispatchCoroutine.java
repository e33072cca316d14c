/*
 * A coroutine body that taps the controller's view at a fixed point. invoke uses create to build a
 * fresh copy that keeps the controller and point but takes the new continuation, then runs
 * invokeSuspend on that copy. invokeSuspend sends a press and then a release and returns Unit
 * without suspending.
 */
package unnamed;

import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TouchDispatchCoroutine extends SuspendLambda implements Function2 {
    public final MraidController controller;
    public final Point point;

    public TouchDispatchCoroutine(MraidController mraidController, Point point, ContinuationCallback continuationCallback) {
        super(2, continuationCallback);
        this.controller = mraidController;
        this.point = point;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationCallback) {
        // The first argument is ignored; only the continuation differs from this instance.
        return new TouchDispatchCoroutine(this.controller, this.point, continuationCallback);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TouchDispatchCoroutine) create((CoroutineScope) scope, (ContinuationCallback) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        View view = this.controller.view;
        // Dispatches a press (action 0) followed by a release (action 1) at the point.
        for (Integer num : Arrays.asList(new Integer(0), new Integer(1))) {
            int action = num.intValue();
            int x = this.point.x;
            int y = this.point.y;
            // Each event uses the current uptime as both its down time and its event time, so the
            // release gets its own down time, not the press's; the int coordinates widen to float
            // and the meta state is 0.
            MotionEvent obtain = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
            obtain.setSource(2);
            view.dispatchTouchEvent(obtain);
            // Recycling hands the event back to the platform pool, so it must not be used after
            // this line.
            obtain.recycle();
        }
        return Unit.INSTANCE;
    }
}
