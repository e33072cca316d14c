/*
 * Two-slot adapter for several callback interfaces. get branches on switching_field to build a log
 * message or delegate one. invoke, onComplete and onConsentFormLoadSuccess ignore switching_field
 * and pass first and second, cast to their expected types, to static helpers. The roles of first
 * and second therefore depend on which interface the instance is handed to.
 */
package unnamed;

import android.content.Intent;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.messaging.EnhancedIntentService;

import io.bidmachine.AdRequest;

public final class DispatchAdapter implements LogMessageSupplier, ListenerSet.Event, OnCompleteListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final Object first;
    public final Object second;
    public final int switching_field;

    public DispatchAdapter(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.first = obj;
        this.second = obj2;
    }

    public final Object get() {
        switch (this.switching_field) {
            case 0:
                // Case 0 expects first to be an AdRequest and second another message supplier.
                return AdRequest.i((AdRequest) this.first, (LogMessageSupplier) this.second);
            case 3:
                // Case 3 expects first to be a FormatResolver and second a StoredAd, whose format
                // is measured for the size part.
                return String.format("Store ad (%s, size - %s)", new Object[]{(StoredAd) this.second, ((FormatResolver) this.first).sizeOf(((StoredAd) this.second).format)});
            default:
                String str = (String) this.first;
                // Other values expect two strings; with first "x" the builder holds "Unsupported
                // animation base - x (" before it is handed to appendChar with second and ')'.
                return MathAndLogUtils.appendChar(new StringBuilder("Unsupported animation base - ").append(str).append(" ("), (String) this.second, ')');
        }
    }

    public final void invoke(Object obj) {
        // Expects first to be the event time and second the decoder counters, delivered to the
        // listener obj.
        DefaultAnalyticsCollector.m((AnalyticsListener.EventTime) this.first, (DecoderCounters) this.second, (AnalyticsListener) obj);
    }

    public final void onComplete(Task task) {
        EnhancedIntentService.b((EnhancedIntentService) this.first, (Intent) this.second, task);
    }

    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        com.applovin.impl.privacy.cmp.a_2.d((com.applovin.impl.privacy.cmp.a_2) this.first,
                (com.applovin.impl.privacy.cmp.a_2.a_3) this.second, consentForm);
    }
}
