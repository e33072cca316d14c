/*
 * Turns a stream of Android MotionEvents into recorded gestures: taps resolved to the clicked
 * view, double taps, long presses, flings reported as pans, rapid repeated taps, and two-finger
 * rotation and pinch. handleTouchEvent is the single entry point. It must receive every event of a
 * touch sequence in order, starting with ACTION_DOWN, because each action case reads the flags,
 * points, pointer ids and timers that earlier cases left behind. Time-based outcomes come from
 * TimeoutHandler messages, which are scheduled on ACTION_DOWN and cancelled by movement, extra
 * pointers or lifting. Results leave through the GestureContext: its event handler receives
 * GestureEvent objects and its touch bridge receives touch snapshots, while rotation and pinch
 * progress stays in the context's fields between events so ACTION_UP can emit the final report.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.smartlook.sdk.smartlook.util.logging.annotation.LogAspect;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogSeverity;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GestureDetector2 {
    /**
     * Timeouts are read once in the static block, all in milliseconds; rapidTapWindowMs is 750 or
     * 1250 depending on a string check made there.
     */
    public static final int longPressTimeout;
    public static final int rapidTapWindowMs;
    public static final int tapTimeout;
    public static final int doubleTapTimeout;
    /**
     * Supplies hit rectangles, touch lists, the activity provider and the event sinks, and stores
     * the rotation and pinch state that has to outlive a single call.
     */
    @NotNull
    public final GestureContext context;

    /**
     * Owned copy of the most recent ACTION_DOWN, recycled before it is replaced; previousEvent is
     * likewise an owned copy of the most recent ACTION_UP, and together they drive double-tap
     * timing and distance.
     */
    public MotionEvent lastDownEvent;
    public MotionEvent previousEvent;
    /**
     * Copies of ACTION_UP events used to spot rapid repeated taps; the queue is cleared whenever
     * such a burst is reported.
     */
    public final BoundedQueue<MotionEvent> recentEvents;

    /**
     * tapPending stays true from ACTION_DOWN until movement beyond slop or a second pointer.
     * doubleTapArmed lets the next ACTION_DOWN count as a double tap. downPending is true while
     * the first pointer is down, longPressed is set by the long-press timer, and gestureConsumed
     * marks a sequence already reported as a double tap.
     */
    public boolean gestureConsumed;
    public boolean tapPending;
    public boolean doubleTapArmed;
    public boolean downPending;
    public boolean longPressed;

    /**
     * primaryPoint and secondaryPoint hold where the first and second pointers went down, and are
     * null if their index lookup failed; startPoint is the centroid at the last handled movement
     * and lastPoint the centroid at the last pointer change.
     */
    public FloatPoint primaryPoint;
    public FloatPoint secondaryPoint;
    public FloatPoint startPoint;
    public FloatPoint lastPoint;
    /**
     * Distance between the first two pointers when the second one went down; it is the denominator
     * of the pinch scale.
     */
    public float initialPinchSpan;

    /**
     * Pointer ids of the first and second finger, or -1 when that finger is not down; rotation is
     * computed only while both are set.
     */
    public int primaryPointerId;
    public int secondaryPointerId;

    /**
     * Posts the tap, long-press and double-tap timer messages; velocityTracker is created lazily
     * on the first event of a sequence and recycled at ACTION_UP or in reset.
     */
    public final TimeoutHandler handler;
    public VelocityTracker velocityTracker;

    /**
     * Stored squared so they can be compared against squared distances without a square root; a
     * touch slop of 8 px is stored as 64.
     */
    public final int touchSlopSquared;
    public final int moveSlopSquared;
    public final int doubleTapSlopSquared;
    /**
     * Minimum distance in pixels between two pointers before a pinch starts, converted from
     * millimetres on the display.
     */
    public final int pinchSlop;
    /**
     * Fling limits in pixels per second: the maximum caps velocity computation, and the minimum
     * decides whether a lift is reported as a pan.
     */
    public final int minFlingVelocity;
    public final int maxFlingVelocity;

    /**
     * Latches for a two-finger gesture: once set, rotation or pinch reporting continues even when
     * the threshold that started it is no longer met, until the second pointer lifts.
     */
    public boolean pinchStarted;
    public boolean rotationStarted;

    public GestureDetector2(@NotNull GestureContext context) {
        this.context = context;
        this.startPoint = new FloatPoint();
        this.lastPoint = new FloatPoint();
        this.primaryPointerId = -1;
        this.secondaryPointerId = -1;
        this.recentEvents = new BoundedQueue<>();
        this.handler = new TimeoutHandler();

        // Slops come from the scaled configuration, so they are already in pixels for the display
        // density; touch slop and move slop both take the touch slop value.
        ViewConfiguration cfg = ViewConfiguration.get(AppContextHolder.getContext());
        int touchSlop = cfg.getScaledTouchSlop();
        int moveSlop = cfg.getScaledTouchSlop();
        int doubleTapSlop = cfg.getScaledDoubleTapSlop();
        this.minFlingVelocity = cfg.getScaledMinimumFlingVelocity();
        this.maxFlingVelocity = cfg.getScaledMaximumFlingVelocity();
        this.touchSlopSquared = touchSlop * touchSlop;
        this.moveSlopSquared = moveSlop * moveSlop;
        this.doubleTapSlopSquared = doubleTapSlop * doubleTapSlop;
        float base = 27f;
        // Converts the base length in millimetres to pixels for the system display, truncated to
        // an int.
        this.pinchSlop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, base, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Called on ACTION_CANCEL. It cancels all three timers so no long press or timeout fires for
     * the abandoned sequence, forgets the pointer ids and hands the velocity tracker back.
     */
    public final void reset() {
        this.handler.removeMessages(1);
        this.handler.removeMessages(2);
        this.handler.removeMessages(3);
        this.primaryPointerId = -1;
        this.secondaryPointerId = -1;
        VelocityTracker tracker = this.velocityTracker;
        if (tracker != null) {
            tracker.recycle();
        }
        this.velocityTracker = null;
        this.gestureConsumed = false;
        this.downPending = false;
        this.tapPending = false;
        this.doubleTapArmed = false;
        this.longPressed = false;
    }

    /**
     * Dispatches on the masked action, and every branch returns. Each event is first fed to the
     * velocity tracker, so fling speed reflects the whole sequence.
     */
    public final void handleTouchEvent(@NotNull MotionEvent event) {
        AutomaticEventDetectionHandler detector = this.context.eventHandler;
        LazyValue aLazyValue = this.context.activityProvider;
        TouchEventBridge bridge = this.context.touchBridge;

        int action = event.getAction();
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        VelocityTracker tracker = this.velocityTracker;
        tracker.addMovement(event);

        int pointerCount = event.getPointerCount();
        // When the flag bit with value 8 is set, the slop thresholds below become zero: any
        // whole-pixel move ends a tap, and a double tap can never match.
        boolean classificationNone = (event.getFlags() & 8) != 0;

        int masked = action & 255;
        boolean pointerUp = masked == MotionEvent.ACTION_POINTER_UP;
        // On ACTION_POINTER_UP the lifting pointer is left out of the centroid, so the centroid
        // reflects only the fingers that stay down.
        int skipIndex = pointerUp ? event.getActionIndex() : -1;

        float sumX = 0.0f;
        float sumY = 0.0f;
        for (int i = 0; i < pointerCount; i++) {
            if (skipIndex != i) {
                sumX += event.getX(i);
                sumY += event.getY(i);
            }
        }

        // Example: pointers at x = 0, 30 and 60 with index 2 lifting give sumX 30 over a divisor
        // of 2, so centroidX is 15.
        float dividend = pointerUp ? pointerCount - 1 : pointerCount;
        float centroidY = sumY / dividend;
        float centroidX = sumX / dividend;

        TimeoutHandler hdl = this.handler;
        switch (masked) {
            case MotionEvent.ACTION_DOWN: {
                // A pending message 3 means this down came within the double-tap timeout of the
                // previous one; it is removed either way, so a fresh timer can be started below.
                boolean hadPending = hdl.hasMessages(3);
                if (hadPending) {
                    hdl.removeMessages(3);
                }

                MotionEvent downEvent = this.lastDownEvent;
                boolean doubleTapped = false;

                if (downEvent != null) {
                    MotionEvent upEvent = this.previousEvent;
                    // A double tap also needs the previous tap not to have moved beyond slop
                    // (doubleTapArmed) and a gap from the last ACTION_UP between 40 ms and the
                    // double-tap timeout.
                    if (upEvent != null && hadPending && this.doubleTapArmed) {
                        long deltaFromLast = event.getEventTime() - upEvent.getEventTime();
                        if (deltaFromLast <= doubleTapTimeout && deltaFromLast >= 40) {
                            int dx = (int) downEvent.getX() - (int) event.getX();
                            int dy = (int) downEvent.getY() - (int) event.getY();
                            // Squared distance between the two downs. With a slop of 100 px (10000
                            // squared), a shift of dx 30 and dy 40 gives 2500 and counts as a
                            // double tap.
                            int d2 = dx * dx + dy * dy;
                            int thr = (downEvent.getFlags() & 8) != 0 ? 0 : this.doubleTapSlopSquared;
                            if (d2 < thr) {
                                // gestureConsumed stops the following ACTION_UP from also
                                // reporting a tap or fling for this sequence.
                                this.gestureConsumed = true;
                                doubleTapped = true;
                                JsonRect rect = this.context.rectAt(downEvent.getX(), downEvent.getY());
                                TouchPoint touchPoint = new TouchPoint(downEvent);
                                detector.handleGesture(new GestureEvent("DOUBLE_TAP", true, rect, touchPoint, EmptyPointerList.INSTANCE, null, null, null, null, null, 65440));
                            }
                        }
                    }
                }

                if (!doubleTapped) {
                    // Skipped after a double tap, so the next down finds no pending message and
                    // cannot pair with this one.
                    hdl.sendEmptyMessageDelayed(3, doubleTapTimeout);
                }

                // Both centroids reset to the down position: movement in ACTION_MOVE is measured
                // from lastPoint while the tap is pending and from startPoint afterwards.
                this.startPoint = new FloatPoint(centroidX, centroidY);
                this.lastPoint = new FloatPoint(centroidX, centroidY);

                // If the index lookup fails, getX throws and primaryPoint is left null.
                int idIdx = event.findPointerIndex(event.getPointerId(event.getActionIndex()));
                this.primaryPointerId = event.getPointerId(event.getActionIndex());

                FloatPoint convertedPointer = null;
                try {
                    float px = event.getX(idIdx);
                    float py = event.getY(idIdx);
                    FloatPoint fp = new FloatPoint(px, py);
                    convertedPointer = fp;
                } catch (Exception ignored) {
                }
                this.primaryPoint = convertedPointer;

                if (this.lastDownEvent != null) {
                    this.lastDownEvent.recycle();
                }
                // MotionEvent.obtain makes a separate copy that stays valid after the caller's
                // event is recycled.
                this.lastDownEvent = MotionEvent.obtain(event);

                this.tapPending = true;
                this.doubleTapArmed = true;
                this.downPending = true;
                this.longPressed = false;

                hdl.removeMessages(2);

                // Long press fires at downTime + longPressTimeout and message 1 at downTime +
                // tapTimeout, both measured from the original down time rather than from now.
                hdl.sendEmptyMessageAtTime(2, this.lastDownEvent.getDownTime() + (long) longPressTimeout);
                hdl.sendEmptyMessageAtTime(1, this.lastDownEvent.getDownTime() + (long) tapTimeout);
                // Clears the context's rotation baseline, so the first rotation report of this
                // sequence is not compared with the previous sequence.
                this.context.lastTime = 0.0;
                this.context.lastRotation = null;

                // Raw minus local coordinates of the first pointer gives the offset of the view on
                // screen.
                this.context.startX = event.getRawX() - event.getX(0);
                this.context.startY = event.getRawY() - event.getY(0);
                return;
            }

            case MotionEvent.ACTION_UP: {
                this.downPending = false;
                // This copy becomes previousEvent below, for the next double-tap check.
                MotionEvent evt = MotionEvent.obtain(event);

                if (!this.gestureConsumed) {
                    // A long press was already reported in this sequence, so no tap or fling is
                    // emitted; the double-tap timer is cancelled and the flag cleared.
                    if (this.longPressed) {
                        hdl.removeMessages(3);
                        this.longPressed = false;
                    } else if (this.tapPending) {
                        // Still a tap: the touch list goes to the bridge as a tap, then the tap
                        // position is hit-tested against the view held by the context to find the
                        // clicked view.
                        TouchSnapshot snapshot = new TouchSnapshot(this.context.touchesOf(event));
                        PointerTouch pointer = (PointerTouch) CollectionsKt.S(snapshot.touches);
                        Point pt = new Point(pointer.x, pointer.y);

                        bridge.onMultitouch2("tap", snapshot);

                        Selector selResult = null;
                        Reference swr = this.context.viewRef;
                        if (swr != null) {
                            View sv = (View) swr.get();
                            if (sv != null) {
                                View found = sv;
                                if (sv instanceof ViewGroup) {
                                    // walk down the views under the tap; prefer the deepest one with a click listener
                                    ArrayList<View> hits = new ArrayList<>();
                                    // findChildAt descends one level at a time, so hits runs from
                                    // outermost to innermost and ends at a leaf or where no child
                                    // lies under the point.
                                    for (View child = ViewHierarchy.findChildAt((ViewGroup) sv, pt.x, pt.y); child != null;
                                            child = ViewHierarchy.findChildAt((ViewGroup) child, pt.x, pt.y)) {
                                        hits.add(child);
                                        if (!(child instanceof ViewGroup)) {
                                            break;
                                        }
                                    }
                                    found = null;
                                    for (View hit : hits) {
                                        // Later hits overwrite earlier ones, so the deepest view
                                        // with a click listener wins; a layout with a listener
                                        // holding a plain text view selects the layout.
                                        if (hit.hasOnClickListeners()) {
                                            found = hit;
                                        }
                                    }
                                    if (found == null && !hits.isEmpty()) {
                                        // When no view has a listener, a view picked from the end
                                        // of the hit list by ListUtils.getFromEnd is used instead.
                                        found = (View) ListUtils.getFromEnd(1, hits);
                                    }
                                } else if (!ViewHierarchy.containsPoint(pt.x, sv, pt.y)) {
                                    found = null;
                                }
                                if (found != null) {
                                    Activity currentActivity = null;
                                    try {
                                        currentActivity = ((ActivityHolder) aLazyValue.getValue()).getCurrentActivity();
                                    } catch (Exception ignored) {

                                    }
                                    // A selector is built only when a current activity is
                                    // available; a failure from the activity provider is swallowed
                                    // and leaves it null, which skips the click report.
                                    if (currentActivity != null) {
                                        selResult = new Selector(
                                                new JsonRect(ViewHierarchy.getScreenBounds(found)),
                                                ViewHierarchy.getViewName(found, true),
                                                currentActivity.getClass().getSimpleName(),
                                                found.getClass().getSimpleName(),
                                                "click",
                                                -1L
                                        );
                                    }
                                }
                            }
                        }
                        if (selResult != null) {
                            LogAspect aspect = LogAspect.AUTOMATIC_EVENT_DETECTION;
                            LogSeverity severity = LogSeverity.DEBUG;
                            // Logs only when the logger's state check for this aspect and severity
                            // returns its first constant.
                            if (SdkLogger.checkLogState(aspect, false, severity).ordinal() == 0) {
                                SdkLogger.log(aspect, severity, "AutomaticEventDetectionHandler",
                                        StringBuilderUtils.appendAndBuild(new StringBuilder()
                                                .append("onClick() called with: selector = " + JsonUtils.toJson(selResult, false))
                                                .append(", [logAspect: "), aspect, ']'));
                            }
                            ((EventRecorder) detector.recorder).clickListener.onClick(selResult);
                        }
                    } else {
                        // Not consumed, not long-pressed and no longer a tap means the finger
                        // moved. Velocity is computed in pixels per second, capped at
                        // maxFlingVelocity, for the first pointer.
                        VelocityTracker tracker2 = this.velocityTracker;
                        int firstId = event.getPointerId(0);
                        tracker2.computeCurrentVelocity(1000, this.maxFlingVelocity);
                        float yVel = tracker2.getYVelocity(firstId);
                        float xVel = tracker2.getXVelocity(firstId);
                        // Either axis above the minimum is enough. Speed is the vector length, so
                        // 300 and 400 px/s give 500, and the pan is placed at the original down
                        // position, not at the lift point.
                        if (Math.abs(yVel) > this.minFlingVelocity || Math.abs(xVel) > this.minFlingVelocity) {
                            JsonRect rect = this.context.rectAt(this.lastDownEvent.getX(), this.lastDownEvent.getY());
                            TouchPoint touchPoint = new TouchPoint(this.lastDownEvent);
                            float speed = (float) Math.hypot(xVel, yVel);
                            Velocity velocity = new Velocity(xVel, yVel);
                            detector.handleGesture(new GestureEvent("PAN", true, rect, touchPoint, EmptyPointerList.INSTANCE, null, speed, velocity, null, null, 64736));
                        }
                    }
                }

                // Every ACTION_UP is added to the rapid-tap history, whether or not it was a tap.
                MotionEvent copy = MotionEvent.obtain(evt);
                this.recentEvents.add(copy);

                // Four or more lifts whose first and last are less than rapidTapWindowMs apart are
                // reported once as a rage click against the current activity. The history is then
                // cleared, so the same lifts are not counted again.
                if (this.recentEvents.size() >= 4) {
                    long dt = this.recentEvents.peekLast().getEventTime() - this.recentEvents.peekFirst().getEventTime();
                    if (dt < rapidTapWindowMs) {
                        CollectionsKt.s0(this.recentEvents);
                        try {
                            Activity currentActivity = ((ActivityHolder) aLazyValue.getValue()).getCurrentActivity();
                            if (currentActivity != null) {
                                detector.handleRageClick(
                                        new ClassNameJsonNode(currentActivity.getClass().getSimpleName(),
                                                new TrackedEvent(0L, null, null, 15))
                                );
                            }
                        } catch (Exception ignored) {
                        }
                        this.recentEvents.clear();
                    }
                }

                // Replaces the previous lift copy and recycles the old one, so only one is held.
                if (this.previousEvent != null) {
                    this.previousEvent.recycle();
                }
                this.previousEvent = evt;

                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                }
                this.velocityTracker = null;

                // Per-sequence state is cleared and the tap and long-press timers cancelled; the
                // double-tap timer keeps running, so the next down can pair with this one.
                this.primaryPointerId = -1;
                this.gestureConsumed = false;

                hdl.removeMessages(1);
                hdl.removeMessages(2);
                this.primaryPoint = null;
                // A movement snapshot left in the context is flushed to the bridge once the
                // gesture ends.
                MotionEvent cur = this.context.currentEvent;
                if (cur != null) {
                    bridge.onMultitouch2("move", new TouchSnapshot(this.context.touchesOf(cur)));
                    this.context.currentEvent = null;
                }
                // A rotation seen in this sequence is finalised at its last anchor, with true as
                // the second argument and under the same id as its progress reports. The stored
                // degrees are converted to radians, then the rotation state is cleared so the next
                // gesture gets a new id.
                if (this.context.rotationAngle != null && this.context.rotationAnchor != null && this.context.rotationId != null) {
                    JsonRect rect = this.context.rectAt(this.context.rotationAnchor.x, this.context.rotationAnchor.y);
                    TouchPoint touchPoint = new TouchPoint(Objects.requireNonNull(this.context.rotationAnchor));
                    Float angle = this.context.rotationAngle;
                    float rotationRadians = (float) Math.toRadians(angle);
                    detector.handleGesture(new GestureEvent("ROTATION", true, rect, touchPoint, EmptyPointerList.INSTANCE, this.context.rotationId, null, null, rotationRadians, null, 62400));
                    this.context.rotationId = null;
                    this.context.rotationAnchor = null;
                    this.context.rotationAngle = null;
                    this.context.lastRotation = null;
                }
                // The pinch is finalised the same way with its last scale, and its state is
                // cleared.
                if (this.context.pinchScale != null && this.context.pinchAnchor != null && this.context.pinchId != null) {
                    JsonRect rect = this.context.rectAt(this.context.pinchAnchor.x, this.context.pinchAnchor.y);
                    TouchPoint touchPoint = new TouchPoint(Objects.requireNonNull(this.context.pinchAnchor));
                    Float scale = this.context.pinchScale;
                    float scaleValue = scale;
                    detector.handleGesture(new GestureEvent("PINCH", true, rect, touchPoint, EmptyPointerList.INSTANCE, this.context.pinchId, null, null, null, scaleValue, 57280));
                    this.context.pinchId = null;
                    this.context.pinchAnchor = null;
                    this.context.pinchScale = null;
                    this.context.lastPinchScale = null;
                    return;
                }
                return;
            }

            case MotionEvent.ACTION_MOVE: {
                // Once a long press has fired, movement is ignored for the rest of the sequence.
                if (this.longPressed) {
                    return;
                }
                // Delta from startPoint to the current centroid, positive when the fingers move
                // left or up; it is passed to onPan.
                float deltaX = this.startPoint.x - centroidX;
                float deltaY = this.startPoint.y - centroidY;
                if (!this.gestureConsumed) {
                    int rawDx;
                    int d2;
                    if (this.tapPending) {
                        // While the tap is pending, distance is measured in whole pixels from the
                        // down centroid; moving 3 px right and 4 px down gives 25, which is
                        // compared with the squared slop.
                        rawDx = (int) (centroidX - this.lastPoint.x);
                        int dy2 = (int) (centroidY - this.lastPoint.y);
                        int d5 = rawDx * rawDx + dy2 * dy2;
                        d2 = classificationNone ? 0 : this.touchSlopSquared;
                        // Leaving the touch slop turns the tap into a pan: the pan starts,
                        // startPoint moves here and all three timers are cancelled, so neither a
                        // long press nor a double tap can follow.
                        if (d5 > d2) {
                            this.context.onPan(event, deltaX, deltaY);
                            this.startPoint = new FloatPoint(centroidX, centroidY);
                            this.tapPending = false;
                            hdl.removeMessages(3);
                            hdl.removeMessages(1);
                            hdl.removeMessages(2);
                        }
                        int thr = classificationNone ? 0 : this.moveSlopSquared;
                        // Beyond the move slop, this tap can no longer start a double tap.
                        if (d5 > thr) {
                            this.doubleTapArmed = false;
                            return;
                        }
                    } else if (Math.abs(deltaX) >= 1.0f || Math.abs(deltaY) >= 1.0f) {
                        this.startPoint = new FloatPoint(centroidX, centroidY);

                        // Rotation needs both tracked pointer ids; if either index lookup fails,
                        // its point stays null and rotation is skipped for this event.
                        boolean pointersEnabled = this.primaryPointerId == -1 || this.secondaryPointerId == -1;
                        if (!pointersEnabled) {
                            int py = event.findPointerIndex(this.primaryPointerId);
                            FloatPoint primPoint = null;
                            try {
                                float primX = event.getX(py);
                                float primY = event.getY(py);
                                primPoint = new FloatPoint(primX, primY);
                            } catch (Exception ignored) {
                            }
                            if (primPoint != null) {
                                int sy = event.findPointerIndex(this.secondaryPointerId);
                                FloatPoint secPoint = null;
                                try {
                                    float secX = event.getX(sy);
                                    float secY = event.getY(sy);
                                    secPoint = new FloatPoint(secX, secY);
                                } catch (Exception ignored) {
                                }
                                if (secPoint != null) {
                                    // The angle is that of the line from the second pointer to the
                                    // first, in degrees within -180 to 180, and not a change from
                                    // the start; a first pointer at (100,100) and a second at
                                    // (0,0) give 45.
                                    float rotationRaw = (float) Math.toDegrees((float) Math.atan2(primPoint.y - secPoint.y, primPoint.x - secPoint.x));
                                    float rotationZero = rotationRaw % 360.0f;
                                    if (rotationZero < -180.0f) {
                                        rotationZero += 360.0f;
                                    }
                                    if (rotationZero > 180.0f) {
                                        rotationZero -= 360.0f;
                                    }
                                    // Rotation starts once that angle reaches 10 degrees either
                                    // way, then keeps updating while rotationStarted is set.
                                    if (this.rotationStarted || Math.abs(rotationZero) >= 10.0f) {
                                        this.rotationStarted = true;
                                        FloatPoint finalPoint = this.lastPoint;
                                        this.context.rotationAnchor = finalPoint;
                                        this.context.rotationAngle = Float.valueOf(rotationZero);
                                        // With no earlier report the baseline is 0; the first
                                        // report is sent anyway because lastRotation is null.
                                        double delta = Math.abs((this.context.lastRotation != null ? this.context.lastRotation : 0.0) - rotationZero);
                                        // report only when the angle moved by at least 10 degrees since the last report
                                        if (this.context.rotationAngle == null || this.context.lastRotation == null || delta >= 10.0) {
                                            // The first report of a rotation creates a
                                            // 21-character random id that ties its progress
                                            // reports to the final one at ACTION_UP.
                                            this.context.lastRotation = Float.valueOf(rotationZero);
                                            if (this.context.rotationId == null) {
                                                this.context.rotationId = RandomStrings.randomString(21);
                                            }
                                            String anchorId = this.context.rotationId;
                                            JsonRect rect = this.context.rectAt(finalPoint.x, finalPoint.y);
                                            TouchPoint touchPoint = new TouchPoint(finalPoint);
                                            ArrayList pointers = GestureContext.pointersOf(event);
                                            float rotationRadians = (float) Math.toRadians(rotationZero);
                                            // Progress report with false as the second argument,
                                            // carrying the current pointers and the angle in
                                            // radians.
                                            detector.handleGesture(new GestureEvent("ROTATION", false, rect, touchPoint, pointers, anchorId, null, null, rotationRadians, null, 62400));
                                        }
                                    }
                                }
                            }
                        }

                        // Pinch uses pointer indices 0 and 1 rather than the tracked ids, and
                        // needs both down positions recorded.
                        if (event.getPointerCount() == 2 && this.primaryPoint != null && this.secondaryPoint != null) {
                            float mx1 = event.getX(0);
                            float my1 = event.getY(0);
                            float mx2 = event.getX(1);
                            float my2 = event.getY(1);
                            float currentSpan = (float) Math.hypot(Math.abs(my2 - my1), Math.abs(mx2 - mx1));
                            // The pinch starts when the pointers are at least pinchSlop apart and
                            // then stays active. Scale is the current span over the span when the
                            // second pointer went down, so 300 over 200 gives 1.5.
                            if (this.pinchStarted || currentSpan >= (float) this.pinchSlop) {
                                this.pinchStarted = true;
                                FloatPoint finalAnchor = this.lastPoint;
                                float scale = currentSpan / this.initialPinchSpan;
                                this.context.pinchAnchor = finalAnchor;
                                this.context.pinchScale = Float.valueOf(scale);
                                double dscale = Math.abs((this.context.lastPinchScale != null ? this.context.lastPinchScale : 0.0) - scale);
                                // report only when the scale changed by at least 0.25 since the last report
                                if (this.context.pinchScale == null || this.context.lastPinchScale == null || dscale >= 0.25) {
                                    // The first value is always reported; after a report at 1.0, a
                                    // scale of 1.2 is skipped and 1.3 is reported.
                                    this.context.lastPinchScale = Float.valueOf(scale);

                                    if (this.context.pinchId == null) {
                                        this.context.pinchId = RandomStrings.randomString(21);
                                    }
                                    String pinchId = this.context.pinchId;
                                    JsonRect rect = this.context.rectAt(finalAnchor.x, finalAnchor.y);
                                    TouchPoint touchPoint = new TouchPoint(finalAnchor);
                                    ArrayList pointers = GestureContext.pointersOf(event);
                                    detector.handleGesture(new GestureEvent("PINCH", false, rect, touchPoint, pointers, pinchId, null, null, null, scale, 57280));
                                }
                            }
                        }

                        // Pan updates run on every handled move, including moves that also report
                        // rotation or pinch.
                        this.context.onPan(event, deltaX, deltaY);
                        return;
                    }
                }
                return;
            }

            case MotionEvent.ACTION_CANCEL: {
                this.reset();
                return;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                // Each new pointer recentres both centroids, so the next move is measured from the
                // new set of fingers and does not look like a jump.
                this.startPoint = new FloatPoint(centroidX, centroidY);
                this.lastPoint = new FloatPoint(centroidX, centroidY);

                // Only the second finger becomes the secondary pointer; a third or later finger
                // changes the centroid but not the tracked pair.
                if (event.getPointerCount() == 2) {
                    this.secondaryPointerId = event.getPointerId(event.getActionIndex());
                    int sidx = event.findPointerIndex(this.secondaryPointerId);

                    FloatPoint fp = null;
                    try {
                        float sx = event.getX(sidx);
                        float sy = event.getY(sidx);
                        FloatPoint f = new FloatPoint(sx, sy);
                        fp = f;
                    } catch (Exception ignored) {
                    }
                    this.secondaryPoint = fp;

                    float x1 = event.getX(0);
                    float y1 = event.getY(0);
                    float x2 = event.getX(1);
                    float y2 = event.getY(1);
                    // Baseline span for the pinch scale, measured between indices 0 and 1.
                    this.initialPinchSpan = (float) Math.hypot(Math.abs(y2 - y1), Math.abs(x2 - x1));
                }
                // A second finger ends any chance of a tap, double tap or long press in this
                // sequence.
                hdl.removeMessages(1);
                hdl.removeMessages(2);
                hdl.removeMessages(3);
                this.gestureConsumed = false;
                this.tapPending = false;
                this.doubleTapArmed = false;
                this.longPressed = false;
                TouchSnapshot touch = new TouchSnapshot(this.context.touchesOf(event));
                bridge.onMultitouch2("move", touch);
                return;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                this.startPoint = new FloatPoint(centroidX, centroidY);
                this.lastPoint = new FloatPoint(centroidX, centroidY);

                // Velocities are computed first, so the lifted pointer can be compared with the
                // fingers that remain down.
                if (this.velocityTracker != null) {
                    this.velocityTracker.computeCurrentVelocity(1000, this.maxFlingVelocity);
                }
                int upIdx = event.getActionIndex();
                int upPid = event.getPointerId(upIdx);

                VelocityTracker vt = this.velocityTracker;
                float upXVel = vt.getXVelocity(upPid);
                vt = this.velocityTracker;
                float upYVel = vt.getYVelocity(upPid);

                // a remaining pointer moving against the lifted one invalidates the tracked velocity
                for (int k = 0; k < pointerCount; k++) {
                    if (k != upIdx) {
                        int pid = event.getPointerId(k);
                        float prodX = upXVel * this.velocityTracker.getXVelocity(pid);
                        float prodY = upYVel * this.velocityTracker.getYVelocity(pid);
                        // A negative dot product means the directions disagree. Lifted (100, 0)
                        // and remaining (-50, 10) px/s give -5000, so the tracker is cleared and
                        // the later fling check starts from fresh samples.
                        if (prodX + prodY < 0.0f) {
                            this.velocityTracker.clear();
                            break;
                        }
                    }
                }

                // Going from two pointers to one ends the tracked pair, so rotation and pinch must
                // cross their thresholds again after a new second finger.
                if (event.getPointerCount() == 2) {
                    this.secondaryPointerId = -1;
                    this.secondaryPoint = null;

                    this.rotationStarted = false;
                    this.pinchStarted = false;
                }

                // The bridge receives this event's touches as a move.
                TouchSnapshot touch = new TouchSnapshot(this.context.touchesOf(event));
                bridge.onMultitouch2("move", touch);
                return;
            }
        }
    }

    static {
        int x = ViewConfiguration.getLongPressTimeout();
        longPressTimeout = x;

        int x2 = ViewConfiguration.getTapTimeout();
        tapTimeout = x2;

        int x3 = ViewConfiguration.getDoubleTapTimeout();
        doubleTapTimeout = x3;

        int x4 = StringsKt.L("") ? 750 : 1250;
        rapidTapWindowMs = x4;
    }

    // message 1: tap timeout, 2: long press, 3: double-tap timeout
    public final class TimeoutHandler extends Handler {
        /**
         * Bound to the main looper, so timer callbacks run on the main thread whichever thread
         * created the detector.
         */
        public TimeoutHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public final void handleMessage(@NotNull Message msg) {
            // Message 2 breaks out to the long-press code below; unknown codes are passed to
            // throwRuntimeWith.
            switch (msg.what) {
                case 1:
                    GestureDetector2.this.lastDownEvent.getClass();
                    return;
                case 2:
                    break;
                case 3:
                    if (!GestureDetector2.this.downPending) {
                        GestureDetector2.this.lastDownEvent.getClass();
                        return;
                    }
                    return;
                default:
                    LoggerUtilsKt.throwRuntimeWith(msg, "Unknown message ");
                    return;
            }
            // Cancels the double-tap timer and sets longPressed, so later moves are ignored and
            // the lift reports neither tap nor fling; LONG_PRESS is placed at the original down
            // position.
            GestureDetector2.this.handler.removeMessages(3);
            GestureDetector2.this.longPressed = true;
            AutomaticEventDetectionHandler handler = GestureDetector2.this.context.eventHandler;
            MotionEvent evt = GestureDetector2.this.lastDownEvent;
            evt.getClass();
            JsonRect rect = GestureDetector2.this.context.rectAt(evt.getX(), evt.getY());
            TouchPoint touchPoint = new TouchPoint(evt);
            handler.handleGesture(new GestureEvent("LONG_PRESS", true, rect, touchPoint, EmptyPointerList.INSTANCE, null, null, null, null, null, 65504));
        }
    }

    public abstract static class GestureBase {
    }

    /**
     * Immutable coordinate pair used for centroids, anchors and pointer positions.
     */
    public static final class FloatPoint {
        public final float x;
        public final float y;

        public FloatPoint() { this(0.0F, 0.0F); }

        public FloatPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public final boolean equals(@Nullable Object other) {
            if (this == other)
                return true;
            if (other instanceof GestureDetector2.FloatPoint) {
                // Float.compare treats NaN as equal to itself and 0.0 and -0.0 as different, which
                // matches the bit-based Float.hashCode below.
                return (Float.compare(this.x, ((GestureDetector2.FloatPoint) other).x) == 0 && Float.compare(this.y, ((GestureDetector2.FloatPoint) other).y) == 0);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Combines the two coordinate hashes with the usual multiplier of 31, so points with
            // swapped x and y hash differently.
            int n = Float.hashCode(x) * 31;
            int yHash = Float.hashCode(y);
            return n + yHash;
        }

        @Override
        @NotNull
        public final String toString() {
            StringBuilder str = (new StringBuilder("FloatPoint(x=")).append(this.x).append(", y=");
            return MediaBundleCreator.appendFormatted(str, ")", this.y);
        }
    }
}
