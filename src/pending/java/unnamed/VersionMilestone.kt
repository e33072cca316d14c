package unnamed

/**
 * Represents the app version milestone.
 *
 * @property version
 * App version.
 *
 * @property sessionCount
 * Total number of sessions the user had.
 *
 * @property firstSessionTime
 * Timestamp of when the first session happened.
 *
 * @property lastSessionTime
 * Timestamp of when the last session happened.
 *
 * @property currentSessionDuration
 * Duration of the current session.
 *
 * @property lastSessionDuration
 * Duration of the last session.
 */
internal data class VersionMilestone(
    val version: Version,
    val sessionCount: Int,
    val firstSessionTime: Long,
    val lastSessionTime: Long,
    val currentSessionDuration: Long,
    val lastSessionDuration: Long
)
