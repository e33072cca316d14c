/*
 * Maps a SourceEntry to a string by resolving the entry's value through
 * ClassLoaderSource.cmpSource.
 */
package unnamed

object ResultMapper5 : Function1<SourceEntry, String> {
    override fun invoke(entry: SourceEntry): String {
        return ClassLoaderSource.cmpSource.resolve(entry.value)
    }
}
