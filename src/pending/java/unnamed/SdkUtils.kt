/*
 * Unrelated top-level helpers: a log-line formatter, a stream drain, a dependency builder and a
 * nanosecond duration formatter.
 */
package unnamed

import android.content.Context
import java.io.OutputStream
import kotlinx.io.InternalIoApi
import kotlinx.io.readTo

/**
 * Pads tag to 22 characters so event names line up in the fine-level log.
 */
fun logFormatted(event: NamedOperation, idleResource: OperationListener, tag: String) {
    TaskQueue.logger.fine(
        "${idleResource.tag} ${tag.padEnd(22)}: ${event.name}"
    )
}

/**
 * Copies everything the stream delivers until it is exhausted; [maxBytes] is only validated.
 */
@OptIn(InternalIoApi::class)
suspend fun ReadableStream.readAllTo(sink: OutputStream, maxBytes: Long): Long {
    require(maxBytes >= 0) { "Limit shouldn't be negative: $maxBytes" }

    var total = 0L
    while (!isExhausted) {
        if (buffer.exhausted()) {
            readAtMost(1)
        }
        // Size is read before readTo empties the buffer, so total counts every byte copied to
        // sink.
        total += buffer.buffer.size
        buffer.buffer.readTo(sink)
    }
    return total
}

fun createDependencies(applicationContext: Context): NetworkStateListener {
    // The settings, tracker and default providers go through lazyUnsafe, while the storage Cache
    // is created directly.
    val dependencies = AdLoader4.Dependencies(applicationContext)

    return NetworkStateListener(
        context = dependencies.context,
        defaults = dependencies.defaults,
        settingsLazy = lazyUnsafe(SettingsProvider(dependencies)),
        trackerLazy = lazyUnsafe(TrackerProvider(dependencies)),
        defaultLazy = lazyUnsafe(ProvidedObjectFactory.INSTANCE),
        storageProvider = Cache(),
        options = dependencies.options,
    )
}

/**
 * Writes a human-readable string with up to 3 digits.
 */
fun formatDuration(ns: Long): String {
    // Rounds half away from zero into the largest fitting unit. For example, 1_500 ns gives "2
    // µs", 999_499 gives "999 µs", 999_500 gives "1 ms" and -2_400_000 gives "-2 ms".
    val precision = when {
        ns <= -999_500_000 -> {
            val seconds = (ns - 500_000_000) / 1_000_000_000
            "$seconds s "
        }

        ns <= -999_500 -> {
            val ms = (ns - 500_000) / 1_000_000
            "$ms ms"
        }

        ns <= 0 -> {
            val us = (ns - 500) / 1_000
            "$us \u00b5s"
        }

        ns < 999_500 -> {
            val us = (ns + 500) / 1_000
            "$us \u00b5s"
        }

        ns < 999_500_000 -> {
            val ms = (ns + 500_000) / 1_000_000
            "$ms ms"
        }

        else -> {
            val seconds = (ns + 500_000_000) / 1_000_000_000
            "$seconds s "
        }
    }
    // Right-aligns to six characters, so "2 µs" becomes "  2 µs". Seconds strings carry a trailing
    // space.
    return String.format("%6s", precision)
}
