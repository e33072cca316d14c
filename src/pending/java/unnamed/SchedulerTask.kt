/*
 * Adapts a Runnable into a scheduler Task that keeps its submission time and a blocking flag, and
 * runs the block when executed.
 */
package unnamed

internal class SchedulerTask(
    submissionTime: Long,
    @JvmField val block: Runnable,
    taskContext: Boolean
) : Task(submissionTime, taskContext) {

    override fun run() {
        block.run()
    }

    override fun toString(): String {
        // A blocking task renders like Task[Foo@<address>, 42, Blocking].
        return "Task[${block.javaClass.simpleName}@${DebugStrings.hexAddress(block)}, $submissionTime, " +
                (if (taskContext) "Blocking" else "Non-blocking") +
                "]"
    }
}
