/*
 * One-argument Kotlin function whose mapping is fixed at construction by kind. Kinds 0, 1 and 2
 * each pass the argument to a distinct static mapper, and any other kind uses a fourth. The
 * argument is cast to the type the chosen mapper takes, so pairing a kind with the wrong argument
 * type throws ClassCastException. For example, kind 2 expects a HealthCheckIssueState.
 */
package unnamed;

import com.appsflyer.internal.AFd1ySDK;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueState;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector.DefaultHealthCheckCollector;

import kotlin.jvm.functions.Function1;

public final class IssueMapper implements Function1 {
    public final int kind;

    public IssueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        switch (kind) {
            case 0:
              return com.chartboost.sdk.impl.ba.b((com.chartboost.sdk.impl.da) argument);
            case 1:
              return AFd1ySDK.P((AFd1ySDK) argument);
            case 2:
              return DefaultHealthCheckCollector.a((HealthCheckIssueState) argument);
            default:
              return com.weldedor.android.xmediator.core.internal.ya.a((com.weldedor.android.xmediator.core.internal.x9) argument);
        }
    }
}
