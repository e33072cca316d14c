/*
 * Both pools are built with 1000. Int arrays are created with 768 entries and refilled with -1 on
 * reset, while a buffer's reset returns each held array to intArrayPool before emptying its list.
 */
package unnamed

// Pools of int arrays and of the buffers that hold them.
object ObjectPools {
    @JvmField
    val intArrayPool: ObjectPool<IntArray> = object : BufferPool2<IntArray>(1000) {
        override fun reset(o: IntArray): IntArray {
            o.fill(-1)
            return o
        }

        override fun create(): IntArray {
            return IntArray(768) { -1 }
        }
    }
    @JvmField
    val arrayListPool: ObjectPool<IntArrayBuffer> = object : BufferPool2<IntArrayBuffer>(1000) {
        override fun reset(o: IntArrayBuffer): IntArrayBuffer {
            o.elements.forEach {
                // Arrays are handed back before clear() so they are not dropped from the pool.
                intArrayPool.recycle(it)
            }
            o.elements.clear()
            return o
        }

        override fun create(): IntArrayBuffer = IntArrayBuffer()
    }
}
