/*
 * A xorwow pseudo-random generator. Its five state words are seeded from the default generator,
 * and each output adds a running counter to the newly shifted word. nextBits is built on top of
 * nextInt.
 */
package unnamed

import java.io.Serializable
import kotlin.random.Random

public class XorWowRandom : Random(), Serializable {
    private var x: Int = Random.Default.nextInt()
    private var y: Int = Random.Default.nextInt()
    private var z: Int = Random.Default.nextInt()
    private var w: Int = Random.Default.nextInt()
    private var v: Int = Random.Default.nextInt()
    private var addend: Int = 0

    public override fun nextBits(bitCount: Int): Int {
        // Keeps the top bitCount bits of nextInt. The mask -bitCount shr 31 is all ones for
        // bitCount 1 to 32 and zero for 0, so nextBits(0) returns 0. For example, bitCount 8
        // shifts right by 24 and leaves a value from 0 to 255.
        return (nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
    }

    // Advances the xorwow state and returns the next value.
    public override fun nextInt(): Int {
        var t = x
        t = t xor (t ushr 2)
        x = y
        y = z
        z = w
        val v0 = v
        w = v0
        t = t xor (t shl 1) xor v0 xor (v0 shl 4)
        v = t
        // addend grows by a fixed step on each call and wraps on Int overflow, and so does the sum
        // returned below.
        addend += 362437
        return t + addend
    }

    private companion object
}
