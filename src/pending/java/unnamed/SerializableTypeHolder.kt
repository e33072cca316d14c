/*
 * Gives BaseTypeHolder a distinct type of its own, with nothing added.
 */
package unnamed

class SerializableTypeHolder<T> : BaseTypeHolder<T>()
