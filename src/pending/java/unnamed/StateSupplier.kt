/*
 * An interface exposing one read-only state property of type HeaderFilter2.
 */
package unnamed

interface StateSupplier {

    val state: HeaderFilter2
}
