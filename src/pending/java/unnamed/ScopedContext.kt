/*
 * Carries a ByteWriteChannel owner together with a coroutine context, so the pair can serve as a
 * CoroutineScope.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ScopedContext(
    val owner: ByteWriteChannel,
    override val coroutineContext: CoroutineContext,
) : CoroutineScope
