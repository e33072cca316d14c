/*
 * Provides geometry tests for moving focus between rectangles in four directions, plus a
 * comparator that orders nodes by their bounds in parent. Directions use Android's View focus
 * values: 17 left, 33 up, 66 right and 130 down, which match the edge comparisons in each case;
 * any other value goes to Checks.fail. beamsOverlap and majorAxisDistance feed isBetterCandidate.
 * isCandidate and minorAxisDistance apply the same per-direction edge rules on their own.
 */
package unnamed;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import java.util.Comparator;

public final class FocusNavigation {
    public interface FocusItemAccessor<T> {
    }

    /**
     * Orders items top to bottom, then by left edge in reading direction, then by bottom, then by
     * right edge. Items are cast to NodeInfo and the accessor to TouchHelper.NodeBoundsAccessor,
     * so other types throw ClassCastException.
     */
    public static final class FocusOrderComparator<T> implements Comparator<T> {
        /**
         * Both scratch rectangles are refilled on every compare, so compare calls on one instance
         * must not overlap across threads.
         */
        public final Rect firstBounds = new Rect();
        public final Rect secondBounds = new Rect();
        public final boolean isRtl;
        public final FocusItemAccessor<T> accessor;

        public FocusOrderComparator(boolean isRtl, FocusItemAccessor<T> accessor) {
            this.isRtl = isRtl;
            this.accessor = accessor;
        }

        @Override
        public final int compare(T first, T second) {
            FocusItemAccessor boundsAccessor = (TouchHelper.NodeBoundsAccessor) this.accessor;
            // These getClass calls only act as null checks and throw NullPointerException on a
            // null accessor.
            boundsAccessor.getClass();
            ((NodeInfo) first).getBoundsInParent(this.firstBounds);
            boundsAccessor.getClass();
            ((NodeInfo) second).getBoundsInParent(this.secondBounds);
            if (this.firstBounds.top < this.secondBounds.top) {
                return -1;
            } else if (this.firstBounds.top > this.secondBounds.top) {
                return 1;
            } else if (this.firstBounds.left >= this.secondBounds.left) {
                if (this.firstBounds.left > this.secondBounds.left) {
                    return !this.isRtl ? 1 : -1;
                } else if (this.firstBounds.bottom < this.secondBounds.bottom) {
                    return -1;
                } else if (this.firstBounds.bottom > this.secondBounds.bottom) {
                    return 1;
                } else if (this.firstBounds.right < this.secondBounds.right) {
                    return !this.isRtl ? -1 : 1;
                } else if (this.firstBounds.right > this.secondBounds.right) {
                    return !this.isRtl ? 1 : -1;
                } else {
                    return 0;
                }
            } else {
                return !this.isRtl ? -1 : 1;
            }
        }
    }

    // Whether rect1 beats rect2 as the next focus from source, judged by beam overlap and distance.
    public static boolean isBetterCandidate(int direction, @NonNull Rect source, @NonNull Rect rect1, @NonNull Rect rect2) {
        // Returns false unless rect1 is in the source's beam and rect2 is out of it.
        boolean rect1InBeam = beamsOverlap(direction, source, rect1);
        if (beamsOverlap(direction, source, rect2) || !rect1InBeam) {
            return false;
        }
        // rect2 does not lie fully past the source in this direction
        switch (direction) {
            case 17:
                if (source.left < rect2.right) {
                    return true;
                }
                break;
            case 33:
                if (source.top < rect2.bottom) {
                    return true;
                }
                break;
            case 66:
                if (source.right > rect2.left) {
                    return true;
                }
                break;
            case 130:
                if (source.bottom > rect2.top) {
                    return true;
                }
                break;
            default:
                Checks.fail("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return false;
        }
        // For left and right, an in-beam rect1 beats any rect2 that lies fully past the source.
        if (direction == 17 || direction == 66) {
            return true;
        }
        // In the vertical case, rect1 still wins if its gap from the source is smaller than the
        // distance to rect2's far edge, floored at 1. Moving down with source bottom 100, rect1
        // top 120 and rect2 bottom 150 gives 20 < 50, true; rect2 bottom 110 gives 20 < 10, false.
        int majorDistance = majorAxisDistance(direction, source, rect1);
        int farEdgeDistance;
        switch (direction) {
            case 17:
                farEdgeDistance = source.left - rect2.left;
                break;
            case 33:
                farEdgeDistance = source.top - rect2.top;
                break;
            case 66:
                farEdgeDistance = rect2.right - source.right;
                break;
            case 130:
                farEdgeDistance = rect2.bottom - source.bottom;
                break;
            default:
                Checks.fail("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return false;
        }
        return majorDistance < Math.max(1, farEdgeDistance);
    }

    /**
     * Tests overlap on the axis perpendicular to motion, with edges inclusive: moving left or
     * right, source top 0 bottom 10 and dest top 10 bottom 20 touch and count as overlapping.
     */
    public static boolean beamsOverlap(int direction, @NonNull Rect source, @NonNull Rect dest) {
        switch (direction) {
            case 17:
            case 66:
                return dest.bottom >= source.top && dest.top <= source.bottom;
            case 33:
            case 130:
                return dest.right >= source.left && dest.left <= source.right;
            default:
                Checks.fail("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return false;
        }
    }

    /**
     * For left, dest.left must be past source.left, and dest.right must be short of source.right
     * or at or before source.left; the other directions mirror this. With source 50..100, dest
     * 0..80 passes and dest 0..100 fails.
     */
    public static boolean isCandidate(int direction, @NonNull Rect source, @NonNull Rect dest) {
        switch (direction) {
            case 17:
                return (source.right > dest.right || source.left >= dest.right) && source.left > dest.left;
            case 33:
                return (source.bottom > dest.bottom || source.top >= dest.bottom) && source.top > dest.top;
            case 66:
                return (source.left < dest.left || source.right <= dest.left) && source.right < dest.right;
            case 130:
                return (source.top < dest.top || source.bottom <= dest.top) && source.bottom < dest.bottom;
            default:
                Checks.fail("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return false;
        }
    }

    /**
     * Measures the gap from the source's leading edge to dest's near edge, clamped to 0 on
     * overlap: leftward with source.left 50 and dest.right 60 gives max(0, -10) = 0.
     */
    public static int majorAxisDistance(int direction, @NonNull Rect source, @NonNull Rect dest) {
        switch (direction) {
            case 17:
                return Math.max(0, source.left - dest.right);
            case 33:
                return Math.max(0, source.top - dest.bottom);
            case 66:
                return Math.max(0, dest.left - source.right);
            case 130:
                return Math.max(0, dest.top - source.bottom);
            default:
                Checks.fail("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return 0;
        }
    }

    /**
     * Measures the distance between centers on the perpendicular axis, using integer halving: tops
     * 0 and 20 with heights 10 and 5 give centers 5 and 22, so 17.
     */
    public static int minorAxisDistance(int direction, @NonNull Rect source, @NonNull Rect dest) {
        switch (direction) {
            case 17:
            case 66:
                return Math.abs((source.top + source.height() / 2) - (dest.top + dest.height() / 2));
            case 33:
            case 130:
                return Math.abs((source.left + source.width() / 2) - (dest.left + dest.width() / 2));
            default:
                Checks.fail("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return 0;
        }
    }
}
