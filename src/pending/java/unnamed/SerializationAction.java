/*
 * Single-argument callback whose kind decides how its argument is read. Kind 0 passes a descriptor
 * builder to JsonElementSerializer.a, and kind 1 registers user-agent settings on a plugin
 * registry. Kind 2 calls AFd1ySDK.g, and any other kind casts the argument to vb for yb.m.
 */
package unnamed;

import com.appsflyer.internal.AFd1ySDK;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonElementSerializer;

public final class SerializationAction implements Function1 {
    public final int kind;

    public SerializationAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return JsonElementSerializer.a((ClassSerialDescriptorBuilder) obj);
            case 1:
                PluginRegistry2 pluginRegistry2 = (PluginRegistry2) obj;
                // The user agent is taken from the registry's own HTTP client config. It is
                // registered under SampleStepCalc.key with a null second setting, and Unit is
                // returned.
                String userAgent = ((HttpClientConfig) pluginRegistry2.httpClientConfig).userAgent;
                UserAgentSettings settings = new UserAgentSettings(userAgent, null);
                pluginRegistry2.register(SampleStepCalc.key, settings);
                return Unit.INSTANCE;
            case 2:
                return AFd1ySDK.g((AFd1ySDK) obj);
            default:
                return com.chartboost.sdk.impl.yb.m((com.chartboost.sdk.impl.vb) obj);
        }
    }
}
