/*
 * Models a chain of caller frames, each pointing to the frame above it.
 */
package unnamed

interface CallerFrame {
    val callerFrame: CallerFrame?
    val stackTraceElement: StackTraceElement?
}
