/*
 * Represents a file-system path as UTF-8 bytes, scanning for both '/' and '\' separators and for
 * drive prefixes such as "C:". Instances come from the companion's get, which builds through
 * FilePathUtils with optional normalization. listSegments feeds relativeTo, while name, parent and
 * driveLetter inspect the raw bytes. Equality, hashing and ordering all use the exact bytes, so
 * "a/b" and "a\b" are different paths.
 */
package unnamed

import java.io.File

class FilePath(val path: ByteString) : Comparable<FilePath> {
    companion object FilePathFactory {
        @JvmField
        val separator: String = File.separator

        fun get(p: String, normalize: Boolean): FilePath {
            val buffer = Buffer2()
            buffer.writeUtf8(p)
            return FilePathUtils.build(buffer, normalize)
        }

        /**
         * Uses the File's string form without normalizing it.
         */
        fun fromFile(file: File): FilePath = get("$file", false)
    }

    /**
     * Returns the drive letter of a Windows-rooted path, or null if there is none.
     */
    val driveLetter: Char?
        get() {
            // Any forward slash rules out a drive letter, so "C:\dir" yields 'C' but "C:/dir"
            // yields null.
            if (path.indexOf(FilePathUtils.SLASH) != -1) return null

            val length = path.getSize()
            if (length >= 2 &&
                path.getByte(1) == ':'.code.toByte() &&
                path.getByte(0).toChar() in (('a'..'z') + ('A'..'Z'))
            ) {
                return path.getByte(0).toInt().toChar()
            }

            return null
        }

    fun listSegments(): ArrayList<ByteString> {
        val result = ArrayList<ByteString>()
        var prefixLength = FilePathUtils.rootLength(this) // Root or volume
        // Skips the root, plus one backslash directly after it; a path without a root is split
        // from index 0.
        prefixLength = when (prefixLength) {
            -1 -> 0
            else -> when {
                prefixLength < path.getSize() && path.getByte(prefixLength) == '\\'.code.toByte() -> prefixLength + 1
                else -> prefixLength
            }
        }
        var localPrefixLength = prefixLength - 1

        // Splits on either separator: "a/b\c" gives [a, b, c], a trailing separator adds no empty
        // segment, and a doubled one such as "a//b" gives [a, , b].
        for (i in prefixLength until path.getSize()) {
            if (path.getByte(i) == '/'.code.toByte() || path.getByte(i) == '\\'.code.toByte()) {
                result.add(path.substring(localPrefixLength + 1, i))
                localPrefixLength = i
            }
        }

        if (localPrefixLength + 1 < path.getSize()) {
            result.add(path.substring(localPrefixLength + 1, path.getSize()))
        }

        return result
    }

    /**
     * Throws when the two roots differ or when other's unmatched segments contain "..". For this
     * "a/b/c" and other "a/d", one segment matches, so the buffer receives "../" and then "b/" and
     * "c/" before build.
     */
    fun relativeTo(other: FilePath): FilePath {
        val otherRoot = other.path
        val root = FilePathUtils.rootLength(this)
        val base = if (root == -1) null else FilePath(path.substring(0, root))
        val otherRootBase = FilePathUtils.rootLength(other).let { if (it == -1) null else FilePath(otherRoot.substring(0, it)) }

        if (base != otherRootBase) {
            throw IllegalArgumentException("Paths of different roots cannot be relative to each other: $this and $other")
        }

        val segments = listSegments()
        val otherSegments = other.listSegments()

        val minSize = segments.size.coerceAtMost(otherSegments.size)
        var sameCount = 0
        while (sameCount < minSize &&
            segments[sameCount] == otherSegments[sameCount]
        ) {
            sameCount++
        }

        // A common prefix covering the shorter list, together with equal byte lengths, means the
        // same path, so "." is returned.
        if (sameCount == minSize && path.getSize() == otherRoot.getSize()) {
            return get(".", false)
        }

        val count = otherSegments.subList(sameCount, otherSegments.size).indexOf(FilePathUtils.DOT_DOT)
        if (count != -1) {
            throw IllegalArgumentException("Impossible relative path to resolve: $this and $other")
        }

        if (otherRoot == FilePathUtils.DOT) {
            return this
        }

        val result = Buffer2()
        // Takes the separator from other's volume root, then from this path's, then from the
        // platform separator.
        val separator = FilePathUtils.volumeRoot(other)
            ?: FilePathUtils.volumeRoot(this)
            ?: FilePathUtils.toSlash(FilePath.separator)
        for (i in sameCount until otherSegments.size) {
            result.write(FilePathUtils.DOT_DOT)
            result.write(separator)
        }
        for (i in sameCount until segments.size) {
            result.write(segments[i])
            result.write(separator)
        }
        return FilePathUtils.build(result, false)
    }

    val name: String
        get() {
            // Takes the text after the last '/', or after the last '\' when there is no '/'. A
            // bare drive such as "C:" has an empty name, and a path with no separator is its own
            // name.
            val segments = path.run {
                val index = lastIndexOf(FilePathUtils.SLASH)
                    .let {
                        when (it) {
                            -1 -> lastIndexOf(FilePathUtils.BACKSLASH)
                            else -> it
                        }
                    }
                when (index) {
                    -1 -> when {
                        driveLetter != null && path.getSize() == 2 -> ByteString.EMPTY
                        else -> path
                    }

                    else -> substring(index + 1)
                }
            }

            return segments.utf8()
        }

    /**
     * Compares raw bytes, so the order follows byte values rather than segments.
     */
    override operator fun compareTo(other: FilePath): Int = this.path.compareTo(other.path)

    fun resolve(other: String): FilePath {
        val buffer = Buffer2()
        buffer.writeUtf8(other)
        // The appended string is built without normalization and resolved with normalization off.
        return FilePathUtils.resolve(this, FilePathUtils.build(buffer, false), false)
    }

    fun toFile(): File = File(path.utf8())

    val parent: FilePath?
        get() {
            // Returns null for ".", a lone separator, a path ending in a ".." segment, a drive
            // root such as "C:\", a bare drive "C:", and a path starting with a backslash whose
            // last separator is at index 1.
            if (path == FilePathUtils.DOT || path == FilePathUtils.SLASH || path == FilePathUtils.BACKSLASH) return null
            val dotDotSize = FilePathUtils.DOT_DOT.data.size
            if (path.rangeEquals(path.getSize() - dotDotSize, FilePathUtils.DOT_DOT, dotDotSize) && (
                    path.getSize() == 2 || path.rangeEquals(path.getSize() - 3, FilePathUtils.SLASH, 1) ||
                        path.rangeEquals(path.getSize() - 3, FilePathUtils.BACKSLASH, 1)
                    )
            ) {
                return null
            }

            var lastSlashIndex = path.lastIndexOf(FilePathUtils.SLASH).let { if (it == -1) path.lastIndexOf(FilePathUtils.BACKSLASH) else it }
            // "C:\x" gets the drive root "C:\" as its parent.
            if (lastSlashIndex == 2 && driveLetter != null) {
                return when (path.getSize()) {
                    3 -> null
                    else -> FilePath(path.substring(0, 3))
                }
            }
            if (lastSlashIndex == 1 && path.rangeEquals(0, FilePathUtils.BACKSLASH, FilePathUtils.BACKSLASH.getSize())) return null
            // "C:x" gets "C:" as its parent.
            if (lastSlashIndex == -1 && driveLetter != null) {
                return when (path.getSize()) {
                    2 -> null
                    else -> FilePath(path.substring(0, 2))
                }
            }
            // A path with no separator has parent ".". A lone separator at index 0 is kept as the
            // root, so "/a" gives "/"; otherwise the text before the last separator is returned,
            // so "a/b/c" gives "a/b".
            if (lastSlashIndex == -1) return FilePath(FilePathUtils.DOT)
            if (lastSlashIndex == 0) return FilePath(path.substring(0, 1))

            return FilePath(path.substring(0, lastSlashIndex))
        }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is FilePath -> other.path == path
            else -> false
        }
    }

    override fun hashCode(): Int = path.hashCode()

    override fun toString(): String = path.utf8()
}
