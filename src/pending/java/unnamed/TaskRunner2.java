/*
 * Runnable that performs one of thirteen jobs on its payload, chosen by the integer fixed at
 * construction; cases 0 to 11 have their own branches and any other value, negative included, goes
 * to the p6 default. Most branches cast the payload to one type and hand it to a static method.
 */
package unnamed;

import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.inmobi.media.p6;
import com.ironsource.I2;
import com.tapjoy.TJSetUserIDListener;
import com.tapjoy.TJUser;
import com.meltatia.webview.WebView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class TaskRunner2 implements Runnable {
    public final int taskType;
    public final Object payload;

    /**
     * Arguments come payload first, then selector; the payload's runtime type must match the case,
     * or the cast throws ClassCastException.
     */
    public TaskRunner2(Object adapter, int source) {
        this.taskType = source;
        this.payload = adapter;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                AdEvent adEvent = (AdEvent) payload;
                AdEventListener listener = adEvent.listener;
                // The event is delivered only when a listener is set, and the listener receives
                // the event itself.
                if (listener != null) {
                    listener.onAdEvent(adEvent);
                }
                return;
            case 1:
                ConstraintTrackingWorker.a((ConstraintTrackingWorker) payload);
                return;
            case 2:
                DefaultAnalyticsCollector.Q((DefaultAnalyticsCollector) payload);
                return;
            case 3:
                I2.T((I2) payload);
                return;
            case 4:
                TJUser.e((TJSetUserIDListener) payload);
                return;
            case 5:
                String userAgent = (String) payload;
                ArrayList webViews = WebView.h0;
                // Size is read once before the loop; each entry of WebView.h0 gets the user-agent
                // string set on the settings of its M field.
                for (int j = 0, size = webViews.size(); j < size; j++) {
                    ((WebView) webViews.get(j)).M.getSettings().setUserAgentString(userAgent);
                }
                return;
            case 6:
                com.mbridge.msdk.config.component.status.b.a((com.mbridge.msdk.config.component.status.b) payload);
                return;
            case 7:
                com.applovin.impl.d2.G((com.applovin.impl.d2) payload);
                return;
            case 8:
                com.ironsource.gg.c((Function0) payload);
                return;
            case 9:
                com.applovin.impl.sdk.l.l((com.applovin.impl.sdk.l) payload);
                return;
            case 10:
                com.inmobi.media.lm.a((dt2) payload);
                return;
            case 11:
                com.ironsource.m6.R((com.ironsource.m6) payload);
                return;
            default:
                p6.b((p6) payload);
                return;
        }
    }
}
