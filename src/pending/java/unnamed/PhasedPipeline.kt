/*
 * A pipeline that registers five phases in fixed order (Before, State, Monitoring, Engine,
 * Receive) and forces debug on. Its interceptors run in that phase order.
 */
package unnamed

class PhasedPipeline : Pipeline<Any, RetryAttempt>(
    phases = *arrayOf(
        beforePhase,
        statePhase,
        monitoringPhase,
        enginePhase,
        receivePhase
    )
) {
    override val debug: Boolean = true

    companion object {
        val beforePhase = EventKey("Before")
        val statePhase = EventKey("State")
        val monitoringPhase = EventKey("Monitoring")
        val enginePhase = EventKey("Engine")
        val receivePhase = EventKey("Receive")
    }
}
