/*
 * Describes a flow collector service for a bridge. bindings() builds one spec per remote function,
 * EmitBinding and CloseBinding, and each one calls into a local FlowEmitter. newAdapter() goes the
 * other way: it wraps a CallbackInvoker in FlowCollectorAdapter, which forwards emit and close
 * outward by index. The element type comes from the first entry of the serializers list.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.modules.SerializersModule

internal class FlowZiplineService<T>(
  private val serializers: List<KSerializer<*>>,
  private val name: String,
) : SerialDescriptorBase<FlowEmitter<T>>() {
  private val typeName = "FlowZiplineCollector"

  override fun name() = name

  override fun serializers() = serializers

  override fun typeName() = typeName

  override fun newAdapter(service: CallbackInvoker): Resource {
    return FlowCollectorAdapter<T>(service)
  }

  override fun bindings(module: SerializersModule): List<FunctionSpec<FlowEmitter<T>>> {
    // The serializers list must hold at least one entry, and index 0 is the element type T. An
    // empty list throws IndexOutOfBoundsException here.
    val elementSerializer = serializers[0]
    val unitSerializer = Unit.serializer()
    val callbackSerializers = listOf(unitSerializer)
    // emit suspends, so its binding gets a callback spec. That spec's serial name is built from
    // the SuspendCallback name and the Unit serializer list.
    val streamListenerSpec = CallbackSpec<Unit>(
      callbackSerializers,
      buildSerialName("app.cash.zipline.internal.bridge.SuspendCallback", callbackSerializers),
    )
    return listOf(
      EmitBinding<T>(
        "onkYO9kU",
        "suspend fun emit(T): kotlin.Unit",
        listOf(elementSerializer),
        unitSerializer,
        streamListenerSpec,
      ),
      CloseBinding<T>(
        "moYx+T3e",
        "fun close(): kotlin.Unit",
        listOf(),
        unitSerializer,
      ),
    )
  }

  /**
   * Outbound side of the collector: every call is forwarded through [invoker].
   */
  class FlowCollectorAdapter<T>(
    private val invoker: CallbackInvoker,
  ) : FlowEmitter<T> {
    override suspend fun emit(value: T) {
      // Index 0 matches EmitBinding's position in the list from bindings(), and close uses 1 for
      // CloseBinding. Both indices must stay in step with that order.
      val result = invoker.callSuspending(this, 0, value)
      return result as Unit
    }

    override fun close() {
      val result = invoker.callBlocking(this, 1)
      return result as Unit
    }
  }

  class EmitBinding<T>(
    id: String,
    signature: String,
    argSerializers: List<KSerializer<*>>,
    resultSerializer: KSerializer<*>,
    suspendCallbackSerializer: KSerializer<*>,
  ) : SuspendingFunctionSpec<FlowEmitter<T>>(
    id,
    signature,
    argSerializers,
    resultSerializer,
    suspendCallbackSerializer,
  ) {
    override suspend fun invokeSuspending(service: FlowEmitter<T>, args: List<*>): Any? {
      // args holds the single value decoded with the element serializer, and the cast to T is
      // unchecked.
      return service.emit(args[0] as T)
    }
  }

  class CloseBinding<T>(
    id: String,
    signature: String,
    argSerializers: List<KSerializer<*>>,
    resultSerializer: KSerializer<*>,
  ) : BlockingFunctionSpec<FlowEmitter<T>>(
    id,
    signature,
    argSerializers,
    resultSerializer,
  ) {
    override fun invokeBlocking(service: FlowEmitter<T>, args: List<*>): Any? {
      return service.close()
    }
  }
}
