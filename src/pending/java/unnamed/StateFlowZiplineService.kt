/*
 * Describes a state flow service for a bridge. bindings() returns specs for collect, close and the
 * value property, and each one calls into a local StateFlowService. newAdapter() wraps a
 * CallbackInvoker in StateFlowAdapter, which forwards those calls outward. collect takes a
 * collector, so its argument is described by a nested FlowZiplineService built from the same
 * element serializer.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.modules.SerializersModule

internal class StateFlowZiplineService<T>(
  private val serializers: List<KSerializer<*>>,
  private val name: String,
) : SerialDescriptorBase<StateFlowService<T>>() {
  private val typeName = "StateFlowZiplineService"

  override fun name() = name

  override fun serializers() = serializers

  override fun typeName() = typeName

  override fun newAdapter(service: CallbackInvoker): Resource {
    return StateFlowAdapter<T>(service)
  }

  override fun bindings(module: SerializersModule): List<FunctionSpec<StateFlowService<T>>> {
    // The serializers list must have at least one entry. The first entry is the element type T,
    // used both for the collector's emit argument and for the value result.
    val elementSerializer = serializers[0]
    val collectorSerializers = listOf(elementSerializer)
    // The collector's serial name is built from the FlowZiplineCollector name and the element
    // serializer list.
    val flowCollectorSpec = FlowZiplineService<T>(
      collectorSerializers,
      buildSerialName("app.cash.zipline.internal.bridge.FlowZiplineCollector", collectorSerializers),
    )
    val unitSerializer = Unit.serializer()
    val callbackSerializers = listOf(unitSerializer)
    val streamListenerSpec = CallbackSpec<Unit>(
      callbackSerializers,
      buildSerialName("app.cash.zipline.internal.bridge.SuspendCallback", callbackSerializers),
    )
    // The order here is collect, close, value. The adapter follows it with index 1 for close and
    // index 2 for value.
    return listOf(
      CollectBinding<T>(
        "cdZduhGd",
        "suspend fun collect(app.cash.zipline.internal.bridge.FlowZiplineCollector<T>): kotlin.Unit",
        listOf(flowCollectorSpec),
        unitSerializer,
        streamListenerSpec,
      ),
      StateCloseBinding<T>(
        "moYx+T3e",
        "fun close(): kotlin.Unit",
        listOf(),
        unitSerializer,
      ),
      ValueBinding<T>(
        "+2qMKzhx",
        "val value: T",
        listOf(),
        elementSerializer,
      ),
    )
  }

  /**
   * Outbound side of the service: every call is forwarded through [invoker].
   */
  class StateFlowAdapter<T>(
    private val invoker: CallbackInvoker,
  ) : StateFlowService<T> {
    override val value: T
      get() {
        // Each read of value is a blocking call through the invoker, and nothing is cached. The
        // result is cast to T unchecked.
        return invoker.callBlocking(this, 2) as T
      }

    override suspend fun collect(collector: FlowEmitter<T>) {
      val result = invoker.callSuspending(this, collector)
      return result as Unit
    }

    override fun close() {
      val result = invoker.callBlocking(this, 1)
      return result as Unit
    }
  }

  class ValueBinding<T>(
    id: String,
    signature: String,
    argSerializers: List<KSerializer<*>>,
    resultSerializer: KSerializer<*>,
  ) : BlockingFunctionSpec<StateFlowService<T>>(
    id,
    signature,
    argSerializers,
    resultSerializer,
  ) {
    override fun invokeBlocking(service: StateFlowService<T>, args: List<*>): Any? {
      // Returns the service's value at the moment of the call, encoded with the element serializer
      // given in bindings().
      return service.value
    }
  }

  class CollectBinding<T>(
    id: String,
    signature: String,
    argSerializers: List<KSerializer<*>>,
    resultSerializer: KSerializer<*>,
    suspendCallbackSerializer: KSerializer<*>,
  ) : SuspendingFunctionSpec<StateFlowService<T>>(
    id,
    signature,
    argSerializers,
    resultSerializer,
    suspendCallbackSerializer,
  ) {
    override suspend fun invokeSuspending(service: StateFlowService<T>, args: List<*>): Any? {
      // The single argument is the collector described by flowCollectorSpec in bindings(), and the
      // cast is unchecked.
      return service.collect(args[0] as FlowEmitter<T>)
    }
  }

  class StateCloseBinding<T>(
    id: String,
    signature: String,
    argSerializers: List<KSerializer<*>>,
    resultSerializer: KSerializer<*>,
  ) : BlockingFunctionSpec<StateFlowService<T>>(
    id,
    signature,
    argSerializers,
    resultSerializer,
  ) {
    override fun invokeBlocking(service: StateFlowService<T>, args: List<*>): Any? {
      // close returns Unit, which is encoded with the Unit serializer given in bindings().
      return service.close()
    }
  }
}
