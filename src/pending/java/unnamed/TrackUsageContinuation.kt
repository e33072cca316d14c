/*
 * Logs a usage message for a file, then saves a copy of its metadata with usageCount raised by
 * one. Returns null when the file has no metadata.
 */
package unnamed

import java.io.File
import java.util.Date

class TrackUsageContinuation(
    val manager: MediaFileMetadataExtractor,
    val file: File
) {

    suspend fun track(): Unit? {
        manager.logger.log(
            "MediaFileMetadataManager",
            TrackUsageMessage(file)
        )
        val metadata = manager.getMetadata(file)
        if (metadata != null) {
            manager.updateMetadata(
                MediaFileMetadata.copyOf(
                    metadata,
                    null,
                    metadata.usageCount + 1,
                    0L, 0L, Date(),
                    183
                )
            )
            return Unit
        } else {
            return null
        }
    }
}
