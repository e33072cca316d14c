/*
 * Abstract base whose subclasses each expose a nullable body of any type.
 */
package unnamed

internal abstract class Payload {
    abstract val body : Any ?
}
