/*
 * Maps its input by kind: kind 0 passes a ServicesRegistry to ServiceProvider.D1, kind 1 passes an
 * AFd1ySDK to AFd1ySDK.Q, and any other kind passes the input to com.inmobi.media.un.a.
 */
package unnamed;

import com.appsflyer.internal.AFd1ySDK;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function1;

public final class ServiceFunction implements Function1 {

    public final int kind;

    public ServiceFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ServiceProvider.D1((ServicesRegistry) obj);
            case 1:
                return AFd1ySDK.Q((AFd1ySDK) obj);
            default:
                return com.inmobi.media.un.a((com.inmobi.media.rn) obj);
        }
    }
}
