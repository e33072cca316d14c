/*
 * Marks a closeable resource; implementers must supply close from AutoCloseable.
 */
package unnamed

interface Resource : AutoCloseable
