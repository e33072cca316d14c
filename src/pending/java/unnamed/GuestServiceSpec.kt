package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.modules.SerializersModule

class GuestServiceSpec(
  override val serializers: List<KSerializer<*>>,
) : SerialDescriptorBase() {
  /**
   * Reports the library's internal GuestService name, not this class's own name.
   */
  override val qualifiedName = "app.cash.zipline.internal.GuestService"
  override val simpleName = "GuestService"

  override fun createBridge(bridge: CallbackInvoker): BridgedService = GuestServiceStub(
    bridge = bridge,
  )

  /**
   * Each binding's position here equals the index its stub method passes to bridge.call: 0 runJob,
   * 1 serviceType, 2 close, 3 serviceNames. Reordering the list or the indices pairs calls with
   * the wrong function.
   */
  override fun createBindings(module: SerializersModule): List<Validatable<IndexListener>> = listOf(
    RunJobBinding("UdeailsI",
      "fun runJob(kotlin.Int): kotlin.Unit",
      listOf(
        Int.serializer()
      ),
      Unit.serializer()),
    ServiceTypeBinding("lT3a9OTc",
      "fun serviceType(kotlin.String): app.cash.zipline.internal.bridge.SerializableZiplineServiceType?",
      listOf(
        String.serializer()
      ),
      SerializableZiplineServiceType.serializer().nullable),
    CloseBinding("moYx+T3e",
      "fun close(): kotlin.Unit",
      listOf(),
      Unit.serializer()),
    ServiceNamesBinding("YUpf59K9",
      "val serviceNames: kotlin.collections.Set<kotlin.String>",
      listOf(),
      SetSerializer(String.serializer())),
  )

  /**
   * Proxy that forwards every call through bridge with a fixed function index and its arguments.
   */
  class GuestServiceStub(
    val bridge: CallbackInvoker,
  ) : IndexListener {
    override fun onIndex(index: Int) {
      // The cast checks the bridge result; any other type throws ClassCastException.
      bridge.call(this, 0, index) as Unit
    }

    override fun findItem(id: String): SerializableZiplineServiceType? {
      // A null result passes this nullable cast unchanged.
      return bridge.call(this, 1, id) as SerializableZiplineServiceType?
    }

    override fun close() {
      bridge.call(this, 2) as Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun getKeys(): Set<String> {
      // Unchecked cast: element types are not verified, so a non-String element fails only when
      // read.
      return bridge.call(this, 3) as Set<String>
    }
  }

  class RunJobBinding(
    id: String,
    signature: String,
    argumentSerializers: List<KSerializer<*>>,
    resultSerializer: KSerializer<*>,
  ) : ServiceFunction<IndexListener>(id, signature, argumentSerializers,
      resultSerializer) {
    override fun dispatch(instance: IndexListener, args: List<Any?>): Any? {
      // args must hold at least one element, and args[0] must be an Int.
      val p0 = args[0] as Int
      return instance.onIndex(p0)
    }
  }

  class ServiceTypeBinding(
    id: String,
    signature: String,
    argumentSerializers: List<KSerializer<*>>,
    resultSerializer: KSerializer<*>,
  ) : ServiceFunction<IndexListener>(id, signature, argumentSerializers,
      resultSerializer) {
    override fun dispatch(instance: IndexListener, args: List<Any?>): Any? {
      val p0 = args[0] as String
      return instance.findItem(p0)
    }
  }

  class CloseBinding(
    id: String,
    signature: String,
    argumentSerializers: List<KSerializer<*>>,
    resultSerializer: KSerializer<*>,
  ) : ServiceFunction<IndexListener>(id, signature, argumentSerializers,
      resultSerializer) {
    /**
     * args is ignored because close takes no parameters.
     */
    override fun dispatch(instance: IndexListener, args: List<Any?>): Any? {
      return instance.close()
    }
  }

  class ServiceNamesBinding(
    id: String,
    signature: String,
    argumentSerializers: List<KSerializer<*>>,
    resultSerializer: KSerializer<*>,
  ) : ServiceFunction<IndexListener>(id, signature, argumentSerializers,
      resultSerializer) {
    override fun dispatch(instance: IndexListener, args: List<Any?>): Any? {
      return instance.getKeys()
    }
  }
}
