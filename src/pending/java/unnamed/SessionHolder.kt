/*
 * Process-wide mutable holder for a DiskCache, null until something assigns it.
 */
package unnamed

internal object SessionHolder {

  var session: DiskCache? = null

}
