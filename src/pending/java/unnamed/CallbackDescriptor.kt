/*
 * Describes a serializable suspend-callback contract for values of type T. getCallbacks lists
 * three bridged functions for success, failure and close, each with its argument and result
 * serializers. createHandler wraps a CallbackInvoker in a CallbackReceiver. Calls coming in go
 * through a function object's dispatch, which casts the target to CallbackSink and invokes the
 * matching method. Calls going out from a CallbackReceiver are forwarded to the invoker with the
 * index 0, 1 or 2 and the packed arguments. These indexes line up with the positions of the
 * success, failure and close entries in getCallbacks.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.noCompiledSerializer

class CallbackDescriptor<T>(override val serializers: List<KSerializer<*>>,
                            override val descriptorName: String
) : SerialDescriptorBase() {

    override val kind: String = "SuspendCallback"

    /**
     * Each call creates a new receiver bound to the given invoker.
     */
    override fun createHandler(instance: CallbackInvoker): Resource =
        CallbackReceiver<T>(instance)

    class CallbackReceiver<T>(private val tandemHook: CallbackInvoker) : CallbackSink<T> {
        // The value is passed as a one-element array. The `as Unit` cast throws ClassCastException
        // if the invoker returns anything other than Unit.
        override fun onSuccess(t: T) {
            // Success
            tandemHook.call(this, 0, arrayOf<Any?>(t)) as Unit
        }

        override fun onFailure(t: Throwable) {
            // Failure
            tandemHook.call(this, 1, arrayOf<Any?>(t)) as Unit
        }

        // Close passes an empty argument array.
        override fun close() {
            // Close
            tandemHook.call(this, 2, arrayOf<Any?>()) as Unit
        }
    }

    /**
     * The success entry takes its serializer from serializers[0], so serializers must be
     * non-empty. The failure entry's Throwable serializer is looked up through the given module.
     */
    override fun getCallbacks(module: SerializersModule): List<Validatable<CallbackSink<T>>> = listOf(
        SuccessFunction(
            "uCBo/XOg",
            "fun success(T): kotlin.Unit",
            listOf(serializers[0]),
            Unit.serializer(),
        ),
        FailureFunction(
            "tNUxxzEe",
            "fun failure(kotlin.Throwable): kotlin.Unit",
            listOf(module.noCompiledSerializer(Throwable::class)),
            Unit.serializer(),
        ),
        CloseFunction(
            "moYx+T3e",
            "fun close(): kotlin.Unit",
            listOf(),
            Unit.serializer(),
        ),
    )

    class SuccessFunction<T>(
        name: String,
        signature: String,
        serializers: List<KSerializer<*>>,
        resultSerializer: KSerializer<*>,
    ) : BridgedFunction<T>(name, signature, serializers, resultSerializer) {
        override fun dispatch(instance: Resource, args: List<Any?>): Any? {
            // The Resource cast is checked and throws if the instance is not a CallbackSink. The
            // cast of args[0] to T is unchecked, so a value of the wrong type only fails later,
            // where it is used.
            val receiver = instance as CallbackSink<T>
            receiver.onSuccess(args[0] as T)
            return Unit
        }
    }

    class FailureFunction<T>(
        name: String,
        signature: String,
        serializers: List<KSerializer<*>>,
        resultSerializer: KSerializer<*>,
    ) : BridgedFunction<T>(name, signature, serializers, resultSerializer) {
        override fun dispatch(instance: Resource, args: List<Any?>): Any? {
            val receiver = instance as CallbackSink<T>
            // Unlike the generic cast above, this cast to Throwable is checked at runtime.
            receiver.onFailure(args[0] as Throwable)
            return Unit
        }
    }

    class CloseFunction<T>(
        name: String,
        signature: String,
        serializers: List<KSerializer<*>>,
        resultSerializer: KSerializer<*>,
    ) : BridgedFunction<T>(name, signature, serializers, resultSerializer) {
        override fun dispatch(instance: Resource, args: List<Any?>): Any? {
            val receiver = instance as CallbackSink<T>
            // Any arguments are ignored.
            receiver.close()
            return Unit
        }
    }
}
