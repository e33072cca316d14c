/*
 * A Function1 whose kind picks one of several one-argument actions. Cases 0 and 1 install plugin
 * hooks on a PluginRegistry and return Unit. The other cases map their argument to a value, such
 * as an indented string or the result of a static helper. Each case casts the argument to its own
 * type, so an argument of the wrong type throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.appsflyer.internal.AFd1ySDK;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.SerializersCacheKt;

public final class MultiDispatchFunction implements Function1 {
    /**
     * Values 0 to 6 have their own case, and any other value takes the default branch.
     */
    public final int kind;

    public MultiDispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                PluginRegistry pluginRegistry = (PluginRegistry)object;
                EncodingSettings settings = (EncodingSettings)pluginRegistry.config;
                NamedValueMap encoders = settings.encoders;
                NamedValueMap qualityValues = settings.qualityValues;
                EncodingSettings.Mode mode = settings.mode;
                StringBuilder stringBuilder = new StringBuilder();
                // The header lists encoders in the iteration order of the entries map.
                for (StreamScope encoder : (Collection<StreamScope>)encoders.entries.values()) {
                    // A comma goes before every name except the first, so there is no leading or
                    // trailing separator. For example, gzip with quality 0.5 and deflate without
                    // one give gzip;q=0.5,deflate.
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(',');
                    }
                    stringBuilder.append(encoder.getName());
                    // Quality is looked up by encoder name, and an encoder without an entry gets
                    // no q parameter.
                    Float quality = (Float)qualityValues.get(encoder.getName());
                    if (quality != null) {
                        float floatValue = quality;
                        double qualityValue = floatValue;
                        // quality values must lie within [0, 1]
                        if (!(0.0 <= qualityValue) || !(qualityValue <= 1.0)) {
                            // A NaN quality also fails these comparisons and throws, while exactly
                            // 0 and 1 pass.
                            String message = "Invalid quality value: " + floatValue + " for encoder: " + encoder;
                            throw new IllegalStateException(message);
                        }
                        stringBuilder.append(";q=".concat(TextLimits.truncate(5, String.valueOf(floatValue))));
                    }
                }
                String header = stringBuilder.toString();
                // The header text is fixed here, at install time, and every request reaches it
                // through this handler.
                EncodingPluginHooks.HeaderHandler headerHandler = new EncodingPluginHooks.HeaderHandler(mode, header, null);
                // Three handlers are registered under separate hooks, all sharing the same mode
                // and encoder map.
                pluginRegistry.on(SampleStepCalc.instance, headerHandler);
                EncodingPluginHooks.ResponseHandler responseHandler = new EncodingPluginHooks.ResponseHandler(mode, pluginRegistry, encoders, null);
                pluginRegistry.on(AdUnitParser.instance, responseHandler);
                pluginRegistry.on(DeflateUtil.instance, new EncodingPluginHooks.RequestHandler(mode, encoders, null));
                return Unit.INSTANCE;
            }
            case 1: {
                PluginRegistry pluginRegistry = (PluginRegistry)object;
                InstallHooks.SendHandler sendHandler = new InstallHooks.SendHandler(pluginRegistry, null);
                pluginRegistry.on(SendingHook.instance, sendHandler);
                return Unit.INSTANCE;
            }
            case 2: {
                String string = (String)object;
                // Prefixes two tab characters, so "x" becomes "\t\tx".
                return "\t\t".concat(string);
            }
            case 3: {
                return SerializersCacheKt.a((KClass)object);
            }
            case 4: {
                return AFd1ySDK.O((AFd1ySDK)object);
            }
            case 5: {
                return com.inmobi.media.ie0.a((com.inmobi.media.b8)object);
            }
            case 6: {
                return com.chartboost.sdk.impl.u4.a((View)object);
            }
            default: {
                return com.ironsource.ue.e((StackTraceElement)object);
            }
        }
    }
}
