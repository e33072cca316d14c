/*
 * Object pool base whose close and recycle are final no-ops.
 */
package unnamed

abstract class AbstractSink<T : Any>: ObjectPool<T> {
    final override fun close() {}

    final override fun recycle(o: T) {}
}
