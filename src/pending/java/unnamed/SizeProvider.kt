/*
 * Suspends until the flow built over holder's size state emits, then returns that first value.
 */
package unnamed

import kotlinx.coroutines.flow.first

class SizeProvider(
    private val holder: SizeHolder
) : SizeSource {

    override suspend fun fetch() = SizeFlow(holder.sizeState).first()
}
