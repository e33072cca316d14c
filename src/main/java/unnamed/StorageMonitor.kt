/*
 * Holds the pieces for watching free space on the device's data directory: a usage threshold, a
 * set of listeners, a lazily created main-thread coroutine scope, a timeout and a probe. The probe
 * reads file-system figures through StatFs and wraps them in StorageSpaceStat, which derives the
 * available and used fractions from the two byte counts.
 */
package unnamed

import android.os.Environment
import android.os.StatFs
import java.io.File
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.MainScope

class StorageMonitor {
    /**
     * coerceIn clamps the fraction to the range 0.0 to 1.0; 0.1 is already inside it, so it stays
     * 0.1.
     */
    val threshold = 0.1.toDouble().coerceIn(0.0, 1.0)

    interface StorageListener {
        fun onStorageStat(stat: StorageSpaceStat) = Unit
    }

    class StorageSpaceStat(val totalBytes: Long, val availableBytes: Long) {
        /**
         * A zero total gives 0.0 instead of dividing by zero. For example, 25 available of 100
         * total gives 0.25 available and 0.75 used.
         */
        val availableFraction: Double = (if (totalBytes == 0L) {
            0.0
        } else {
            availableBytes.toDouble() / totalBytes
        })

        val usedFraction: Double = 1.0 - availableFraction

        /**
         * Equality and the hash use only the two byte counts, because the fractions are derived
         * from them.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StorageSpaceStat) return false

            if (totalBytes != other.totalBytes) return false
            if (availableBytes != other.availableBytes) return false

            return true
        }

        override fun hashCode(): Int {
            var result = totalBytes.hashCode()
            result = 31 * result + availableBytes.hashCode()
            return result
        }

        override fun toString(): String {
            return "StorageSpaceStat(totalBytes=$totalBytes, availableBytes=$availableBytes)"
        }


    }

    /**
     * Duplicate listeners are ignored, and iteration runs over a snapshot, so listeners can be
     * added or removed while they are being notified.
     */
    val listeners = CopyOnWriteArraySet<StorageListener>()

    /**
     * The scope is created on first access, not when the monitor is built.
     */
    val scope by lazy { MainScope() }

    val timeoutSeconds = 10.seconds // 10 seconds

    val probe = StorageProbe(Environment.getDataDirectory())

    class StorageProbe(val directory: File) {
        // runCatching turns any exception from building StatFs or reading its values into a null
        // result instead of letting it propagate.
        fun readStat(): StorageSpaceStat? = runCatching {
            StatFs(directory.absolutePath).run { StorageSpaceStat(totalBytes, availableBytes)} }.getOrNull()
    }


}
