/*
 * Single function object whose behaviour depends on kind. Kinds 0 and 1 install interceptors on
 * client pipelines, kind 2 declares four serial elements, and kind 3 formats a pair. Kind 4 and
 * every other kind hand the argument to external static helpers. The kinds that act only by side
 * effect return Unit.
 */
package unnamed

import com.appsflyer.internal.AFd1ySDK

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

public class DispatchFunction2(public val kind : Int) : (Any?) -> Any? {

    override public fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val setup = arg as ClientSetup
            setup.client.sendPipeline.intercept(SendPhases.INTERCEPT, SendPlugin.Interceptor(3, null))

            Unit
        }

        1 -> {
            val client = arg as PipelineClient
            client.requestPipeline.intercept(RequestPhases.TRANSFORM, RequestTransformer(3, null))

            val phase = ResponsePhases.TRANSFORM
            // Registers the transformer that takes the client before the body transformer in the
            // same TRANSFORM phase.
            client.responsePipeline.intercept(phase, ResponseTransformer(client, null))
            client.responsePipeline.intercept(phase, ResponseBodyTransformer(3, null))

            Unit
        }

        2 -> {
            val builder = arg as ClassSerialDescriptorBuilder
            builder.element("service", String.serializer().descriptor)
            builder.element("function", String.serializer().descriptor)
            builder.element("callback", String.serializer().descriptor)
            builder.element("args", ArgsDescriptor.descriptor)

            Unit
        }

        3 -> {
            val pair = arg as Pair<*, *>
            val key = pair.first as String
            val value = pair.second

            // For example, ("page", 2) gives "page=2" and ("page", null) gives just "page".
            if (value != null) "$key=$value" else key
        }

        4 -> com.inmobi.media.ck.a(arg as com.inmobi.media.b8)

        else -> AFd1ySDK.H(arg as AFd1ySDK)
    }
}
