/*
 * Static helpers that copy, slice and fill primitive and object arrays, each a thin wrapper over
 * System.arraycopy or java.util.Arrays. The Range variants take a destination offset and a
 * half-open source range [srcStart, srcEnd). The shorter variants fill in defaults and delegate to
 * them. The copyOfRange helpers first pass the end index and array size to
 * IndexChecks.checkToIndex, then slice.
 */
package unnamed

import java.util.Arrays

import kotlinx.coroutines.internal.Symbol

open class ArrayUtils() : ArrayUtilsBase(0) {

    // The argument is ignored; both constructors initialise the base the same way.
    constructor(flag: Int) : this()

    companion object {

        @JvmStatic
        fun <T> asList(array: Array<out T>): List<T> = array.asList()

        @JvmStatic
        fun copyBytesRange(destPos: Int, srcStart: Int, srcEnd: Int, src: ByteArray, dest: ByteArray) {
            // Copies srcEnd - srcStart elements; srcStart 2 and srcEnd 5 copy three bytes to
            // dest[destPos..destPos+2]. A negative length or out-of-bounds index makes
            // System.arraycopy throw.
            System.arraycopy(src, srcStart, dest, destPos, srcEnd - srcStart)
        }

        @JvmStatic
        fun copyBytes(src: ByteArray, dest: ByteArray, srcStart: Int = 0, srcEnd: Int = src.size) = copyBytesRange(0, srcStart, srcEnd, src, dest)

        @JvmStatic
        fun copyIntsRange(destPos: Int, srcStart: Int, srcEnd: Int, src: IntArray, dest: IntArray) {
            System.arraycopy(src, srcStart, dest, destPos, srcEnd - srcStart)
        }

        @JvmStatic
        fun copyInts(src: IntArray, dest: IntArray, destPos: Int = 0, srcEnd: Int = src.size) = copyIntsRange(destPos, 0, srcEnd, src, dest)

        @JvmStatic
        fun copyCharsRange(src: CharArray, dest: CharArray, destPos: Int, srcStart: Int, srcEnd: Int) {
            System.arraycopy(src, srcStart, dest, destPos, srcEnd - srcStart)
        }

        @JvmStatic
        fun copyFloatsRange(src: FloatArray, destPos: Int, dest : FloatArray, srcStart: Int, srcEnd: Int) {
            System.arraycopy(src, srcStart, dest, destPos, srcEnd - srcStart)
        }

        @JvmStatic
        fun copyFloats(src: FloatArray, dest: FloatArray, destPos: Int = 0, srcEnd: Int = src.size) = copyFloatsRange(src, destPos, dest, 0, srcEnd)

        @JvmStatic
        fun copyLongsRange(src: LongArray, dest : LongArray, destPos: Int, srcStart: Int, srcEnd: Int) {
            System.arraycopy(src, srcStart, dest, destPos, srcEnd - srcStart)
        }

        @JvmStatic
        fun copyObjectsRange(src: Array<out Any?>, dest : Array<Any?>, destPos: Int, srcStart: Int, srcEnd: Int) {
            System.arraycopy(src, srcStart, dest, destPos, srcEnd - srcStart)
        }

        @JvmStatic
        fun copyObjects(src : Array<out Any?>, dest : Array<Any?>, destPos: Int = 0, srcStart: Int = 0, srcEnd: Int = src.size) = copyObjectsRange(src, dest, destPos, srcStart, srcEnd)

        @JvmStatic
        fun copyOfRangeBytes(from: Int, to: Int, bs: ByteArray): ByteArray {
            IndexChecks.checkToIndex(to, bs.size)
            // Arrays.copyOfRange zero-pads when to exceeds the size and throws when from > to.
            return Arrays.copyOfRange(bs, from, to)
        }

        @JvmStatic
        fun copyOfRangeFloats(src: FloatArray, from: Int, to: Int): FloatArray {
            IndexChecks.checkToIndex(to, src.size)
            return Arrays.copyOfRange(src, from, to)
        }

        @JvmStatic
        fun <T> copyOfRangeObjects(src: Array<T>, from: Int, to: Int): Array<T> {
            IndexChecks.checkToIndex(to, src.size)
            return Arrays.copyOfRange(src, from, to)
        }

        @JvmStatic
        fun fillObjects(o: Any?, os: Array<out Any?>, from: Int, to: Int) {
            // Fills [from, to) with o; Arrays.fill throws if the bounds are out of range.
            Arrays.fill(os, from, to, o)
        }

        @JvmStatic
        fun fillInts(value : Int, arr: IntArray) {
            Arrays.fill(arr, 0, arr.size, value)
        }

        @JvmStatic
        fun fillLongs(ls: LongArray) {
            Arrays.fill(ls, 0, ls.size, -9187201950435737472L)
        }

        @JvmStatic
        fun fillWithSymbol(os: Array<out Any?>, symbol: Symbol) {
            // Covers the whole array, from 0 to os.size, with the one symbol.
            fillObjects(symbol, os, 0, os.size)
        }

    }

}
