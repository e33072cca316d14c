/*
 * A phantom reference to a Resource, queued on ReferenceCleaner's shared queue after the referent
 * is collected. It carries a holder, a label and a handler for that later step.
 */
package unnamed

import java.lang.ref.PhantomReference

internal class CleanupReference(
    public val resource: ResourceHolder,
    public val label: String,
    public val handler: CallbackInvoker,
    referent: Resource
) : PhantomReference<Resource>(referent, ReferenceCleaner.referenceQueue) {

}
