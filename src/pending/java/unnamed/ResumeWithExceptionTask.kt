/*
 * Runnable that resumes the continuation from the given source with a failed Result holding error.
 */
package unnamed

class ResumeWithExceptionTask(
    val continuation: ContinuationSource,
    val error: Throwable,
) : Runnable {
    override fun run() {
        ContinuationHelper
            .continuationOf(continuation)
            .resumeWith(Result.failure(error));
    }
}
