/*
 * Wraps a FlowEmitter as a FlowCollector and hands each emitted value straight to it. Equality and
 * hashing both use a bound reference to the emitter's emit method, so adapters compare by those
 * references rather than by identity.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorAdapter(@JvmField val downstream: FlowEmitter<Any?>) : FlowCollector<Any?>,
    FunctionDelegateHolder {

    override suspend fun emit(value: Any?) {
        return downstream.emit(value)
    }

    override val functionDelegate: FunctionBase2<*>
        get() = BoundFunctionReference(
            2, downstream, FlowEmitter::class.java, "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
        )

    override fun equals(other: Any?): Boolean = other is FlowCollector<*> && other is FunctionDelegateHolder &&
            functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
