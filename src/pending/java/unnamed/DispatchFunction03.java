/*
 * A Kotlin zero-argument function that defers one of eight calls or message builds until it is
 * invoked. The opcode picks the branch, and the branch casts the two stored objects to its own
 * types. Only branches 2 and 4 compute their result here; the rest pass both objects to a static
 * method and return its result. Any opcode outside 0 to 6 goes to the last branch.
 */
package unnamed;

import com.drabenex.xmediator.core.domain.core.Either;
import com.drabenex.xmediator.core.utils.logging.AdTypeLogger;
import com.unity3d.ads.core.data.model.Listeners;
import com.unity3d.ads.core.domain.LegacyShowUseCase;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;
import com.weldedor.android.xmediator.core.nativeads.NativeEventNotifier;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class DispatchFunction03 implements Function0 {
    public final int opcode;
    public final Object first;
    public final Object second;

    public DispatchFunction03(int opcode, Object first, Object second) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                return AdTypeLogger.d((AdTypeLogger) this.first, (Function0) this.second);
            case 1:
                return LegacyShowUseCase.d((Listeners) this.first, (String) this.second);
            case 2:
                com.weldedor.android.xmediator.core.internal.c70 nativeShowConfiguration = (com.weldedor.android.xmediator.core.internal.c70) this.first;
                Either.Error error = (Either.Error) this.second;
                // The text is built only when invoked, for example "Show autorefresh failure. {
                // layout: L, error: E }" for layout L and error E.
                return "Show autorefresh failure. { layout: " + nativeShowConfiguration.a.getLayout() + ", error: " + error.getError() + " }";
            case 3:
                return ServiceProvider.L1((UnityAdsModule) this.first, (ServicesRegistry) this.second);
            case 4:
                ArrayList arrayList = (ArrayList) this.first;
                ParsedUrl data = (ParsedUrl) this.second;
                String url = data.url;
                String str = "";
                // With an empty list, the path is never computed and "" is returned.
                if (arrayList.isEmpty()) {
                    return str;
                }
                // the path starts at the first '/' after "scheme://"
                int pathStart = StringsKt.I(url, '/', data.scheme.name.length() + 3, 4);
                if (pathStart != -1) {
                    int pathEnd = StringsKt.K(url, new char[]{'?', '#'}, pathStart);
                    // A -1 end means the path runs to the end of the URL; otherwise the path stops
                    // just before the index found.
                    if (pathEnd == -1) {
                        str = url.substring(pathStart);
                    } else {
                        str = url.substring(pathStart, pathEnd);
                    }
                }
                return str;
            case 5:
                return com.weldedor.android.xmediator.core.internal.ca0.a((com.weldedor.android.xmediator.core.internal.t90) this.first, (Exception) this.second);
            case 6:
                return NativeEventNotifier.b((NativeEventNotifier) this.first, (String) this.second);
            default:
                return com.chartboost.sdk.impl.od.i((com.chartboost.sdk.impl.od) this.first, (JSONObject) this.second);
        }
    }
}
