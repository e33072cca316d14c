/*
 * Declares one no-argument method, produce, whose result may be any value or null.
 */
package unnamed

interface Supplier2 {
    fun produce(): Any?
}
