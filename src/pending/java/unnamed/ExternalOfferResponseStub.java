package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.zza;
import com.android.billingclient.api.zzdc;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjs;
import com.google.android.gms.internal.play_billing.zzjz;

/**
 * Receives the service reply to an external-offer availability request, turns its Bundle into a
 * BillingResult and hands that result to the listener. A null bundle is replaced by the fixed
 * result m.h. A nonzero response code gets a failure message. Both of those cases also log an
 * event through the BillingSender, tagged with the request id. Every path ends by notifying the
 * listener exactly once.
 */
public final class ExternalOfferResponseStub extends zzan {
    public final ExternalOfferAvailabilityListener listener;
    public final BillingCallback callback;
    public final int requestId;

    /**
     * The field is typed BillingCallback but holds the BillingSender, and zza casts it back to
     * BillingSender to log events.
     */
    public ExternalOfferResponseStub(ExternalOfferAvailabilityListener externalOfferAvailabilityListener, BillingSender billingSender, int i) {
        this.listener = externalOfferAvailabilityListener;
        this.callback = billingSender;
        this.requestId = i;
    }

    @Override
    public final void zza(Bundle bundle) throws RemoteException {
        BillingResult result;
        ExternalOfferAvailabilityListener externalOfferAvailabilityListener = this.listener;
        int i = this.requestId;
        BillingCallback billingCallback = this.callback;
        if (bundle == null) {
            // With no bundle there is no code or message to read, so the fixed result is used and
            // logged with the null-bundle reason.
            result = com.android.billingclient.api.m.h;
            int ignored = zzdc.zza;
            ((BillingSender) billingCallback).logEvent(zzdc.zzb(zzjs.NULL_BUNDLE_FROM_IS_EXTERNAL_PAYMENT_AVAILABLE_SERVICE_CALL, 23, result, null, zzjz.BROADCAST_ACTION_UNSPECIFIED), i);
        } else {
            int responseCode = zzc.zzb(bundle, "BillingClient");
            // For every non-null bundle the result is built from both the code and the message, so
            // successful replies also reach the listener with their message.
            result = com.android.billingclient.api.m.a(responseCode, zzc.zzj(bundle, "BillingClient"));
            // In Play Billing, response code 0 means OK, so it is passed on without a failure
            // message or event log.
            if (responseCode != 0) {
                zzc.zzn("BillingClient", zza.a(responseCode, "isExternalOfferAvailableAsync() failed. Response code: "));
                zzjs reason = zzjs.BILLING_RESULT_RECEIVED_FROM_PHONESKY;
                int ignored = zzdc.zza;
                ((BillingSender) billingCallback).logEvent(zzdc.zzb(reason, 23, result, null, zzjz.BROADCAST_ACTION_UNSPECIFIED), i);
            }
        }
        // Reached from both branches, so the listener is notified even after a null bundle or a
        // failure code.
        externalOfferAvailabilityListener.onExternalOfferAvailabilityResponse(result);
    }
}
