/*
 * Pairs two boolean flags. A shared default instance is built lazily with both flags true through
 * a Builder whose fields start false.
 */
package unnamed

class Options(
  val primary: Boolean,
  val secondary: Boolean
) {

  companion object {

        val defaultOptions: LazyValue<Options> = LazyFactory.createLazy(LazyMode.NONE) {
            Builder().let {
                it.primary = true
                it.secondary = true
                Options(it.primary, it.secondary)
            }
        }

  }

  class Builder {
        var primary: Boolean = false
        var secondary: Boolean = false
    }

}
