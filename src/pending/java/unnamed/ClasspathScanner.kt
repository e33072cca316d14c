/*
 * Runs one of three tasks chosen by index on an untyped payload. Index 0 wraps a banner view in
 * BannerWrapper, and any index other than 0 or 1 returns a Ref's value as a String. Index 1 lists
 * classpath roots as pairs of a file system and a root path. Plain directories come straight from
 * the class loader. Each jar found through its manifest is opened, its zip end record and any
 * zip64 record are located, and its central directory is read into an index that backs a
 * ZipFileSystem.
 */
package unnamed

import com.hyprmx.android.sdk.banner.HyprMXBannerView
import java.io.File
import java.io.IOException
import java.net.URI
import kotlin.jvm.functions.Function0

class ClasspathScanner(val payload: Any, val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                val banner = payload as HyprMXBannerView
                BannerWrapper(banner)
            }
            1 -> {
                val source = payload as ClassLoaderSource
                val classLoader = source.classLoader
                val fileSystem = source.fileSystem
                // Resource lookup with an empty name yields the class loader's root locations;
                // only file: URLs are kept, each paired with the host file system.
                val directories = classLoader.getResources("").toList()
                    .mapNotNull {
                        if (it.protocol == "file") {
                            fileSystem to FilePath.fromFile(File(it.toURI()))
                        } else {
                            null
                        }
                    }

                // Each jar's manifest URL reveals the jar's path; URLs that are not jar:file: or
                // lack the ! separator are dropped.
                val jarFiles = classLoader.getResources("META-INF/MANIFEST.MF").toList()
                    .mapNotNull { url ->
                        val urlStr = url.toString()
                        if (!urlStr.startsWith("jar:file:")) {
                            return@mapNotNull null
                        }
                        val suffixStart = urlStr.indexOf("!")
                        if (suffixStart == -1) {
                            return@mapNotNull null
                        }
                        // substring(4, ...) drops the leading jar: and stops at the !, so
                        // jar:file:/a/b.jar!/META-INF/MANIFEST.MF gives file:/a/b.jar.
                        val zipPath = FilePath.fromFile(File(URI.create(urlStr.substring(4, suffixStart))))
                        val predicate = ZipEntryPredicate.INSTANCE
                        val handle = fileSystem.openReadOnly(zipPath)
                        val zipFileSystem = try {
                            val size = handle.size()
                            // The fixed end record is 22 bytes, so it can start no later than size
                            // - 22, and a shorter file cannot be a zip.
                            var scanOffset = size - 22L
                            if (scanOffset < 0L) {
                                throw IOException("not a zip: size=" + handle.size())
                            }
                            // A comment of up to 65535 bytes may follow the record, so the scan
                            // reaches back at most 22 + 65535 = 65558 bytes. For a 100-byte file
                            // it runs from offset 78 down to 0.
                            val stopOffset = maxOf(size - 65558L, 0L)
                            var record: CentralDirectoryEnd
                            var commentByteCount: Int
                            // Scan backwards for the end of central directory record.
                            while (true) {
                                val reader = SourceReader(handle.source(scanOffset))
                                try {
                                    if (reader.readIntLe() == 101010256) {
                                        val diskNumber = reader.readShortLe().toInt() and 0xffff
                                        val diskWithCentralDirectory = reader.readShortLe().toInt() and 0xffff
                                        val entryCount = (reader.readShortLe().toInt() and 0xffff).toLong()
                                        // Both disk numbers must be 0 and the entries on this disk
                                        // must equal the total; otherwise the archive spans
                                        // several disks.
                                        if (entryCount != (reader.readShortLe().toInt() and 0xffff).toLong()
                                            || diskNumber != 0 || diskWithCentralDirectory != 0
                                        ) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // Skips the 4-byte central directory size.
                                        reader.skip(4L)
                                        // Masking reads the 32-bit offset as unsigned, so offsets
                                        // above Int.MAX_VALUE stay positive.
                                        val centralDirectoryOffset = reader.readIntLe().toLong() and 0xffffffffL
                                        commentByteCount = reader.readShortLe().toInt() and 0xffff
                                        record = CentralDirectoryEnd(entryCount, centralDirectoryOffset, commentByteCount)
                                        reader.readUtf8(commentByteCount.toLong())
                                        break
                                    }
                                } finally {
                                    reader.close()
                                }
                                // Offsets are tried one byte at a time. stopOffset itself is still
                                // tried, because the check comes after the decrement.
                                scanOffset--
                                if (scanOffset < stopOffset) {
                                    throw IOException("not a zip: end of central directory signature not found")
                                }
                            }

                            // A zip64 locator, if present, sits right before the end record.
                            val zip64LocatorOffset = scanOffset - 20L
                            // The zip64 locator is 20 bytes long and would end where the end
                            // record begins.
                            if (zip64LocatorOffset > 0L) {
                                SourceReader(handle.source(zip64LocatorOffset)).use { locator ->
                                    if (locator.readIntLe() == 117853008) {
                                        val diskWithCentralDirectory = locator.readIntLe()
                                        val zip64RecordOffset = locator.readLongLe()
                                        // The total disk count must be 1 and the zip64 record must
                                        // sit on disk 0.
                                        if (locator.readIntLe() != 1 || diskWithCentralDirectory != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        SourceReader(handle.source(zip64RecordOffset)).use { zip64 ->
                                            val signature = zip64.readIntLe()
                                            if (signature != 101075792) {
                                                throw IOException(
                                                    "bad zip: expected " + ZipFiles.hex(101075792) +
                                                        " but was " + ZipFiles.hex(signature)
                                                )
                                            }
                                            // Skips the 8-byte record size and the two 2-byte
                                            // version fields.
                                            zip64.skip(12L)
                                            val diskNumber = zip64.readIntLe()
                                            val diskWithRecord = zip64.readIntLe()
                                            val entryCount = zip64.readLongLe()
                                            if (entryCount != zip64.readLongLe() || diskNumber != 0 || diskWithRecord != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            zip64.skip(8L)
                                            val centralDirectoryOffset = zip64.readLongLe()
                                            // The 64-bit count and offset replace the narrower
                                            // ones from the end record, while the comment length
                                            // is kept.
                                            record = CentralDirectoryEnd(entryCount, centralDirectoryOffset, commentByteCount)
                                        }
                                    }
                                }
                            }

                            val entries = ArrayList<ZipEntry>()
                            SourceReader(handle.source(record.centralDirectoryOffset)).use { reader ->
                                val entryCount = record.entryCount
                                var entryIndex = 0L
                                while (entryIndex < entryCount) {
                                    val entry = ZipFiles.readEntry(reader)
                                    // An entry whose local header would lie at or past the central
                                    // directory is rejected as a bad zip.
                                    if (entry.localHeaderOffset >= record.centralDirectoryOffset) {
                                        throw IOException("bad zip: local file header offset >= central directory offset")
                                    }
                                    // Only entries accepted by ZipEntryPredicate.INSTANCE go into
                                    // the index; the rest are read and passed over.
                                    if (predicate.invoke(entry) as Boolean) {
                                        entries.add(entry)
                                    }
                                    entryIndex++
                                }
                            }
                            ZipFileSystem(zipPath, fileSystem, ZipFiles.buildIndex(entries))
                        } catch (e: Throwable) {
                            // On any failure the handle is closed and a close error is attached as
                            // suppressed, so the original error is the one rethrown.
                            try {
                                handle.close()
                            } catch (closeError: Throwable) {
                                e.addSuppressed(closeError)
                            }
                            throw e
                        }
                        try {
                            handle.close()
                        } catch (ignored: Throwable) {
                            // a failed close after a complete read is ignored
                        }
                        // Each jar's zip file system is paired with ClassLoaderSource.ROOT as its
                        // root.
                        zipFileSystem to ClassLoaderSource.ROOT
                    }

                // Directory roots come before jar roots in the result.
                directories + jarFiles
            }
            else -> (payload as Ref<*>).value as String
        }
    }
}
