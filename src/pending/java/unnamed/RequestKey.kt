/*
 * A data class keyed on source, tag and mode, so two keys with equal fields are equal and hash
 * alike.
 */
package unnamed

data class RequestKey(
  @JvmField val source: DiskCache2,
  @JvmField val tag: String?,
  @JvmField val mode: RequestMode,
) : DrawableResultBase()
