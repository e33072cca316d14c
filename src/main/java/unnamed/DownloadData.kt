/*
 * Pairs an output File with the Duration its execution took.
 */
package unnamed

import java.io.File
import kotlin.time.Duration

data class DownloadData(
    val executionTime: Duration,
    val output: File
)
