/*
 * Adapts one of two unrelated callbacks to a two-argument Kotlin function, choosing by mode which
 * static handler gets the five captured objects plus the two call arguments. Mode 0 passes a
 * native-ad creation result, the ad and its creation error, to the mediation adapter's handler.
 * Any other mode passes a billing result and a list to a second handler. The fields are typed
 * Object and cast only in invoke, so a mode that does not match the captured types fails there
 * with ClassCastException.
 */
package unnamed;

import android.app.Activity;

import com.android.billingclient.api.BillingResult;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.MolocoMediationAdapter;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.NativeAd;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AdCallbackFunction implements Function2 {
    /**
     * 0 selects the native-ad path; every other value selects the billing path.
     */
    public final int mode;
    public final Object adapter;
    public final Object format;
    public final Object listener;
    public final Object parameters;
    public final Object activity;

    public AdCallbackFunction(Object adapter, Object format, Object listener, Object parameters, Object activity, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.format = format;
        this.listener = listener;
        this.parameters = parameters;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object nativeListener, Object onAdLoadFailed) {
        switch (mode) {
            case 0:
                return MolocoMediationAdapter.c((MolocoMediationAdapter) adapter, (MaxAdFormat) format, (MaxAdViewAdapterListener) listener, (MaxAdapterResponseParameters) parameters, (Activity) activity, (NativeAd) nativeListener, (MolocoAdError.AdCreateError) onAdLoadFailed);
            default:
                // The fields are reused by position: adapter holds a flag holder, format a
                // counter, listener the handler object, parameters a callback and activity a map.
                return com.inmobi.media.k40.a((BooleanHolder) adapter, (AtomicInteger) format, (com.inmobi.media.k40) listener, (Function1) parameters, (LinkedHashMap) activity, (BillingResult) nativeListener, (List) onAdLoadFailed);
        }
    }
}
