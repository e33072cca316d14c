/*
 * Returns a ComponentKey's state and ignores config; any other input fails the cast.
 */
package unnamed

class StateExtractor : ValueExtractor {
    override fun extract(obj: Any?, config: ImageLoaderConfig): Any? {
        return (obj as ComponentKey).state
    }
}
