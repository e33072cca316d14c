/*
 * Acts as a one-argument function whose action is chosen by the selector. In each case the stored
 * delegate and the argument are cast to the pair of types that case expects and passed to one of
 * five static helpers, and that helper's result is returned unchanged.
 */
package unnamed;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b$a;
import com.unity3d.ads.adplayer.WebViewAdPlayer;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector.DefaultHealthCheckCollector;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.modules.SerializersModuleCollector;

public final class MultiCallbackFunction implements Function1 {

    public final int selector;
    /**
     * Its type must match the selector: a KSerializer for 0, a WebViewAdPlayer for 1, a
     * ProducerScope for 2, an SdkInterface for 3, and otherwise an f1.
     */
    public final Object delegate;

    public MultiCallbackFunction(Object obj, int i) {
        this.selector = i;
        this.delegate = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.selector;
        Object obj2 = this.delegate;
        switch (i) {
            case 0:
                return SerializersModuleCollector.a((KSerializer) obj2, (List) obj);
            case 1:
                return WebViewAdPlayer.b((WebViewAdPlayer) obj2, (Throwable) obj);
            case 2:
                return b$a.a((ProducerScope) obj2,
                        (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c.b) obj);
            case 3:
                // The argument is unboxed from Long here, so a null argument throws
                // NullPointerException.
                return DefaultHealthCheckCollector.a((SdkInterface) obj2, ((Long) obj).longValue());
            default:
                return com.inmobi.media.f1.a((com.inmobi.media.f1) obj2, (com.inmobi.media.c1) obj);
        }
    }
}
