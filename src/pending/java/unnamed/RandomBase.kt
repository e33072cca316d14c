/*
 * Adapts a java.util.Random supplied by subclasses to the pp5 API by forwarding each draw.
 */
package unnamed

import java.util.Random

public abstract class RandomBase() : pp5() {
    public constructor(i: Int) : this()

    public abstract fun getRandom(): Random

    /**
     * Keeps the top i bits of a random int, so i = 3 yields 0..7; the mask makes i = 0 return 0.
     */
    final override fun a(i: Int): Int = getRandom().nextInt() ushr (32 - i) and (-i shr 31)

    final override fun f(): Int = getRandom().nextInt()

    final override fun g(until: Int): Int = getRandom().nextInt(until)

    final override fun i(): Long = getRandom().nextLong()
}
