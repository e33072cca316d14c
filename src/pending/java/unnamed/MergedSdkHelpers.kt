/*
 * Collects unrelated helpers on one object: wrapping and unwrapping coroutine results, building
 * and debug-logging a Selector for a view inside an Activity, probing the leading boxes of a media
 * input to classify it, and deleting or renaming files. probeMp4Format is the core path: it peeks
 * box headers from the start of the input within a bounded window, tests brands through
 * isContainerBox and the boxTypes table, and maps what it saw to a result object. The file helpers
 * report failures through ToStringHelper.fail or BundleCreatorCallback.renameFailed instead of
 * returning a flag.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.google.common.primitives.ImmutableIntArray
import com.smartlook.sdk.smartlook.core.api.model.LogListener
import com.smartlook.sdk.smartlook.util.logging.annotation.LogAspect
import com.smartlook.sdk.smartlook.util.logging.annotation.LogSeverity
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference

object MergedSdkHelpers {
    var enabled: Boolean = false
    val kind: Int = 0

    /**
     * Volatile so a write on one thread is visible to readers on other threads.
     */
    @Volatile
    var active: Boolean = true

    /**
     * Brands accepted by isContainerBox; its loop reads indices 0 through 28, so this array must
     * keep at least 29 entries, which it has exactly.
     */
    val boxTypes: IntArray = intArrayOf(
        1769172845, 1769172786, 1769172787, 1769172788, 1769172789,
        1769172790, 1769172793, 1635148593, 1752589105, 1751479857,
        1635135537, 1836069937, 1836069938, 862401121, 862401122,
        862417462, 862417718, 862414134, 862414646, 1295275552,
        1295270176, 1714714144, 1801741417, 1295275600, 1903435808,
        1297305174, 1684175153, 1769172332, 1885955686
    )

    var retryCount: Int = 3

    var timeoutMillis: Long = 3000

    var maxTimeoutMillis: Long = 30000

    @JvmStatic
    fun toResult(o: Any): Any? {
        val e = Result2.exceptionOrNull(o)
        return if (e == null) o else ExceptionalCompletion(e, false)
    }

    @JvmStatic
    fun unwrapResult(o: Any?, continuation: ContinuationCallback): Any? {
        if (o !is ExceptionalCompletion) {
            return o
        }
        val cause = o.exception
        // Stack trace recovery runs only when the debug flag is on and the continuation is a
        // CallerFrame; otherwise the stored exception is used as is.
        val recovered = if (DebugFlags.recoverStackTraces && continuation is CallerFrame) {
            StackTraceRecovery.recoverStackTrace(cause, continuation)
        } else {
            cause
        }
        return ResultSupport.createFailure(recovered)
    }

    @JvmStatic
    fun obtainSelector(reference: WeakReference<Activity>?, view: View, s: String, l: Long?): Selector? {
        // Returns null when there is no reference or its Activity has been collected; only after
        // that does l!! throw if l is null.
        val resolvedActivity = reference?.get() ?: return null

        val focusedView = view
        var selector = Selector(
            JsonRect(ViewHierarchy.getScreenBounds(focusedView)),
            ViewHierarchy.getViewName(focusedView, true),
            resolvedActivity.javaClass.simpleName,
            focusedView.javaClass.simpleName,
            s,
            l!!
        )

        val listener: LogListener = AsyncHost.logListener
        val aspect = LogAspect.AUTOMATIC_EVENT_DETECTION
        val severity = LogSeverity.DEBUG
        // Any non-zero log state suppresses the debug line, but the selector is returned in both
        // branches.
        val suppressed = AsyncHost.resolveLogState(aspect, false, severity).ordinal != 0
        if (suppressed) return selector

        AsyncHost.log(
            aspect,
            severity,
            "SelectorUtil",
            "obtainSelectorForFocusedView(): selector = ${LogFormatter.format(selector, false)}, [logAspect: $aspect]"
        )
        return selector
    }

    @JvmStatic
    fun isContainerBox(brand: Int, acceptHeic: Boolean): Boolean {
        // Comparing brand ushr 8 matches any brand whose upper three bytes equal the fixed value,
        // whatever its low byte.
        val topByte = brand ushr 8
        if (topByte == 3368816) return true
        // This one brand counts only when acceptHeic is true.
        if (brand == 1751476579) {
            if (acceptHeic) return true
        }
        for (j in 0..28) {
            if (boxTypes[j] == brand) return true
        }
        return false
    }

    @JvmStatic
    fun isEndOfStream(source: Source3): Boolean = source.isExhausted()

    @JvmStatic
    @Throws(IOException::class)
    fun probeMp4Format(input: ExtractorInput, wantMatch: Boolean, acceptHeic: Boolean): SeekMap? {
        val length = input.getLength()
        val noLimit = length == -1L
        // The window is the input length when known and at most 4096, else 4096: length 1000 gives
        // 1000, length 10000 or unknown length (-1) gives 4096.
        var searchLimit = (if (!noLimit && length <= 4096L) length else 4096L).toInt()
        val reader = ByteReader(64)
        var success = false
        var found = false
        var offset = 0

        while (true) {
            if (offset >= searchLimit) break

            reader.reset(8)
            // The final true lets the peek stop cleanly at end of input, which ends the scan.
            if (!input.peekFully(reader.data, 0, 8, true)) {
                break
            }

            var longBoxSize = reader.readUnsignedInt()
            val boxType = reader.readInt()
            val consumedHeader: Int

            when (longBoxSize) {
                // A size of 1 means a 64-bit size follows the header
                1L -> {
                    input.peekFully(reader.data, 8, 8)
                    consumedHeader = 16
                    reader.setPosition(8)
                    // The 64-bit size sits in bytes 8 to 15, so the header counts as 16 bytes.
                    longBoxSize = reader.readUnsignedLongToLong()
                }
                // A size of 0 means the box runs to the end of the input, if that is known
                0L -> {
                    val inputLength = input.getLength()
                    if (inputLength != -1L) {
                        // The size is rebuilt from the remaining length plus the 8 header bytes
                        // already peeked: length 5000 at peek position 1008 gives 4000.
                        longBoxSize = inputLength - input.getPeekPosition() + 8
                    }
                    consumedHeader = 8
                }
                else -> {
                    consumedHeader = 8
                }
            }

            // A box that claims to be smaller than its own header ends the probe with a
            // ContentTypes result.
            if (longBoxSize < consumedHeader.toLong()) {
                return ContentTypes()
            }

            offset += consumedHeader

            if (boxType == 1836019574) {
                // The window grows by this box's size, capped at a known length: a limit of 4096
                // plus a size of 2000 gives 6096, cut to 5000 for a 5000-byte input. Continuing
                // without skipping the data makes its child boxes the next ones read.
                searchLimit += longBoxSize.toInt()
                if (!noLimit) {
                    if (searchLimit > length) {
                        searchLimit = length.toInt()
                    }
                }
                continue
            }

            // Either of these two types ends the scan with success set.
            if (boxType == 1836019558 || boxType == 1836475768) {
                success = true
                break
            }

            if (boxType == 1835295092) {
                found = true
            }

            // A box whose data would reach or pass the window ends the scan without success.
            if (offset + longBoxSize - consumedHeader >= searchLimit) {
                success = false
                break
            }

            val atomDataSize = (longBoxSize - consumedHeader).toInt()
            offset += atomDataSize

            // The brand box needs at least 8 bytes: a 4-byte first brand plus 4 skipped bytes,
            // with every remaining 4 bytes read as another brand, so 24 data bytes give 4 extra
            // brands.
            if (boxType == 1718909296) {
                if (atomDataSize < 8) {
                    return ContentTypes()
                }

                reader.reset(atomDataSize)
                input.peekFully(reader.data, 0, atomDataSize)
                if (isContainerBox(reader.readInt(), acceptHeic)) {
                    found = true
                }
                reader.skipBytes(4)

                val compatibleBrands = reader.bytesLeft() / 4
                var brandArray: IntArray? = null

                // Extra brands are checked only when the first brand failed, and the loop stops at
                // the first match.
                if (!found && compatibleBrands > 0) {
                    brandArray = IntArray(compatibleBrands)
                    for (k in 0 until compatibleBrands) {
                        brandArray[k] = reader.readInt()
                        found = isContainerBox(brandArray[k], acceptHeic)
                        if (found) break
                    }
                }

                if (!found) {
                    val snifferResult = SampleStepCalc()
                    if (brandArray != null) {
                        ImmutableIntArray.copyOf(brandArray)
                    } else {
                        ImmutableIntArray.of()
                    }
                    return snifferResult
                }
            } else if (atomDataSize != 0) {
                // Other boxes are skipped by moving the peek position past their data; the brand
                // box was already consumed by its peekFully.
                input.advancePeekPosition(atomDataSize)
            }
        }

        // Not found gives NONE; found with wantMatch differing from success gives FRAGMENTED on
        // success and UNFRAGMENTED otherwise; all other cases give null.
        return if (!found) {
            PixelSampler.NONE
        } else if (wantMatch != success) {
            if (success) {
                SeekType.FRAGMENTED
            } else {
                SeekType.UNFRAGMENTED
            }
        } else {
            null
        }
    }

    @Throws(IOException::class)
    fun deleteFile(file: File) {
        // Only a file that still exists after a failed delete counts as a failure, so a missing
        // file passes silently.
        if (!file.delete()) {
            if (file.exists()) {
                ToStringHelper.fail(CompatUtils.concatFilePath(file, "failed to delete "))
            }
        }
    }

    @Throws(IOException::class)
    fun deleteRecursively(file: File) {
        // listFiles returns null for a non-directory or an unreadable one, which is reported
        // before any deletion.
        val listing = file.listFiles()
        if (listing == null) {
            ToStringHelper.fail(CompatUtils.concatFilePath(file, "not a readable directory: "))
            return
        }

        // Subdirectories are emptied before their own delete, the first failed delete stops the
        // loop, and the directory passed in is itself left in place.
        for (child in listing) {
            if (child.isDirectory) {
                deleteRecursively(child)
            }
            if (!child.delete()) {
                ToStringHelper.fail(CompatUtils.concatFilePath(child, "failed to delete "))
                break
            }
        }
    }

    fun fileExists(file: File): Boolean = file.exists()

    @Throws(IOException::class)
    fun renameFile(source: File, target: File) {
        // The existing target is removed first so renameTo is not blocked by it.
        deleteFile(target)
        if (!source.renameTo(target)) {
            BundleCreatorCallback.renameFailed("failed to rename ", source, target)
        }
    }

    override fun toString(): String {
        // kind is fixed at 0, so this always returns the FileSystem.SYSTEM label.
        return when (kind) {
            0 -> "FileSystem.SYSTEM"
            else -> super.toString()
        }
    }
}
