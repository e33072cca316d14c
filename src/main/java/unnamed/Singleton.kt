/*
 * Declares a memberless object with a single shared instance.
 */
package unnamed

object Singleton
