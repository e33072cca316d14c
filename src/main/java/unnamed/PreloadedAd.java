/*
 * A value holder that pairs a linked list queue with a mutable in-use flag. Equality, hashing and
 * the string form all use both fields.
 */
package unnamed;

import java.util.LinkedList;

public final class PreloadedAd {

    public final LinkedList queue;

    /**
     * Starts false. It is not final, so changing it after the object has gone into a hash set or
     * map changes its hash code.
     */
    public boolean inUse = false;

    public PreloadedAd(LinkedList linkedList) {
        this.queue = linkedList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PreloadedAd) {
            PreloadedAd preloadedAd = (PreloadedAd) obj;
            return this.inUse == preloadedAd.inUse && this.queue.equals(preloadedAd.queue);
        }
        return false;
    }

    public int hashCode() {
        return (Boolean.hashCode(this.inUse) * 31) + this.queue.hashCode();
    }

    public String toString() {
        return "PreloadedAd(inUse=" + this.inUse + ", queue=" + this.queue + ")";
    }
}
