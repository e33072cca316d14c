/*
 * Pushes a byte sequence onto a deque used as a stack. Unbalanced ropes are split into their
 * halves, and balanced pieces are merged with short pieces already on top. The stack keeps the
 * bytes in order, with earlier bytes nearer the bottom. Depth bins come from the sorted
 * RopeBytes.minLengthByDepth table and RopeBytes.minLength.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;

public final class ByteStringRopeBuilder {
    public static final void pushBalanced(Bytes bytes, ArrayDeque deque) {
        if (bytes.isBalanced()) {
            int size = bytes.size();
            // depth bin: index of the largest minimum length not above the size
            int depth = Arrays.binarySearch(RopeBytes.minLengthByDepth, size);
            // On a miss, binarySearch returns -(insertion point) - 1, and these two steps turn
            // that into insertion point - 1: insertion point 3 gives -4, then -3, then 2.
            if (depth < 0) {
                depth++;
                depth = -depth - 1;
            }
            int nextMinLength = RopeBytes.minLength(depth + 1);
            // Merging happens only when the top piece is shorter than the next bin's minimum;
            // otherwise the balanced piece is pushed alone.
            if (!deque.isEmpty() && ((Bytes) deque.peek()).size() < nextMinLength) {
                int minLength = RopeBytes.minLength(depth);
                Bytes prefix = (Bytes) deque.pop();
                while (!deque.isEmpty() && ((Bytes) deque.peek()).size() < minLength) {
                    Bytes left = (Bytes) deque.pop();
                    // Each popped piece comes before the accumulated one, so it becomes the left
                    // child, which keeps byte order.
                    prefix = new RopeBytes(left, prefix);
                }

                RopeBytes rope = new RopeBytes(prefix, bytes);
                while (!deque.isEmpty()) {
                    int totalLength = rope.totalLength;
                    int ropeDepth = Arrays.binarySearch(RopeBytes.minLengthByDepth, totalLength);
                    if (ropeDepth < 0) {
                        ropeDepth++;
                        ropeDepth = -ropeDepth - 1;
                    }
                    ropeDepth++;
                    int ropeNextMinLength = RopeBytes.minLength(ropeDepth);
                    // Merging stops once the next piece reaches the minimum length of the bin
                    // above the rope's own, so larger earlier pieces stay separate.
                    if (((Bytes) deque.peek()).size() >= ropeNextMinLength) {
                        break;
                    }
                    Bytes left = (Bytes) deque.pop();
                    rope = new RopeBytes(left, rope);
                }

                deque.push(rope);
                return;
            }
            deque.push(bytes);
            return;
        }
        if (bytes instanceof RopeBytes) {
            RopeBytes rope = (RopeBytes) bytes;
            // The left half is pushed before the right, so the right half ends on top and order is
            // kept.
            pushBalanced(rope.left, deque);
            pushBalanced(rope.right, deque);
            return;
        }

        Checks.fail("Has a new type of ByteString been created? Found ".concat(String.valueOf(bytes.getClass())));
    }
}
