/*
 * Types that expose one read-only string key.
 */
package unnamed

interface Keyed {
    val key: String
}
