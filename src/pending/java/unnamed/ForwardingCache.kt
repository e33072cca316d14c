/*
 * Wraps another DiagnosticsHolder and forwards each operation to it, changing three results: key
 * lists come back sorted, entries with a redirect are rebuilt, and sink first creates parent
 * directories.
 */
package unnamed

class ForwardingCache(private val delegate: DiagnosticsHolder) : DiagnosticsHolder() {

    override fun get(path: FilePath): ByteSink {
        return delegate[path]
    }

    override fun put(source: FilePath, target: FilePath) {
        delegate.put(source, target)
    }

    override fun remove(path: FilePath) {
        delegate.remove(path)
    }

    override fun invalidate(path: FilePath) {
        delegate.invalidate(path)
    }

    override fun keys(path: FilePath): List<FilePath> {
        // Copied into a new mutable list so sorting leaves the delegate's list untouched; the
        // result is in the keys' natural order.
        return delegate.keys(path).toMutableList()
            .apply {
                sort()
            }
    }

    override fun getEntry(path: FilePath): CacheEntry? {
        return delegate.getEntry(path)?.let {
            // With a redirect, a new CacheEntry is built from the same field values; without one,
            // the delegate's instance is returned as is, and a null entry stays null.
            if (it.redirect != null) {
                CacheEntry(
                    it.mustRevalidate,
                    it.isPrivate,
                    it.redirect!!,
                    it.sentAtMillis,
                    it.receivedAtMillis,
                    it.ageSeconds,
                    it.staleSeconds,
                    it.headers
                )
            } else {
                it
            }
        }
    }

    override fun getHeadersFor(path: FilePath): FileHandle {
        return delegate.getHeadersFor(path)
    }

    override fun getMetadataFor(path: FilePath): FileHandle {
        return delegate.getMetadataFor(path)
    }

    override fun sink(path: FilePath): ByteSink {
        // A path without a parent skips directory creation and goes straight to the delegate.
        path.parent()?.let { createParentDirectories(it) }
        return delegate.sink(path)
    }

    override fun source(path: FilePath): Source2 {
        return delegate.source(path)
    }

    override fun toString(): String {
        return "${this::class.simpleName}($delegate)"
    }
}
