/*
 * A Resource that lists placement keys and looks up a PlacementItem by key, with a nullable
 * result.
 */
package unnamed

internal interface PlacementRegistry : Resource {

    fun getKeys(): Set<String>

    fun findItem(key: String): PlacementItem?

}
