/*
 * Wraps a Journal: it hashes each caller key before edit or get and wraps the returned editor or
 * snapshot, or returns null when the journal gives none. A snapshot exposes file 0 as metadata and
 * file 1 as data, while an editor exposes only file 0 through getSource. CacheEditor.toSnapshot
 * wraps the result of commitAndGet, and CacheSnapshot.edit wraps the result of closeAndEdit.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * A [DiskCache] implementation backed by a [Journal]; keys are stored as their SHA-256 hex.
 */
internal class RealDiskCache(
    maxSize: Long,
    override val fileSystem: DiagnosticsHolder,
    directory: FilePath,
    dispatcher: CoroutineDispatcher
) : DiskCache {

    private val journal = Journal(maxSize, fileSystem, directory, dispatcher)

    override fun edit(key: String): CacheEditor? {
        // A given key always hashes to the same hex string, so edit and get reach the same journal
        // entry.
        val editor = journal.edit(ByteSequence.fromUtf8(key).digest("SHA-256").hex())
        return if (editor != null) CacheEditor(editor) else null
    }

    override fun get(key: String): CacheSnapshot? {
        val snapshot = journal.get(ByteSequence.fromUtf8(key).digest("SHA-256").hex())
        return if (snapshot != null) CacheSnapshot(snapshot) else null
    }

    class CacheSnapshot(private val delegate: Journal.Snapshot) : DiskCache.Snapshot {

        override val data: FilePath
            get() {
                if (delegate.closed) {
                    Logger2.fail("snapshot is closed")
                }

                return delegate.entry.files[1]
            }

        override val metadata: FilePath
            get() {
                if (delegate.closed) {
                    Logger2.fail("snapshot is closed")
                }
                return delegate.entry.files[0]
            }

        override fun close() {
            delegate.close()
        }

        override fun edit(): CacheEditor? {
            return delegate.closeAndEdit()?.run(::CacheEditor)
        }
    }

    class CacheEditor(private val delegate: Journal.Editor) {

        fun getSource() = delegate.file(0)

        fun toSnapshot(): CacheSnapshot? {
            return delegate.commitAndGet()?.run(::CacheSnapshot)
        }
    }

}
