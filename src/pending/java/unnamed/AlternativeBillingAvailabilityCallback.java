/*
 * Receives the Bundle reply to an alternative-billing-only availability query and turns it into a
 * BillingResult for the caller's listener. A null bundle is reported to the sender as a
 * null-bundle event and answered with a fixed result. Otherwise the response code and debug
 * message are read from the bundle, and a non-zero code is logged and reported. The listener is
 * called on both paths, and the stored request id tags each report.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.zza;
import com.android.billingclient.api.zzdc;
import com.google.android.gms.internal.play_billing.zzal;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjl;
import com.google.android.gms.internal.play_billing.zzjs;
import com.google.android.gms.internal.play_billing.zzjz;

public final class AlternativeBillingAvailabilityCallback extends zzal {
   public final AlternativeBillingOnlyAvailabilityListener listener;
   public final int requestId;
   /**
    * Declared as BillingReporter but cast back to BillingSender before sending, so the
    * constructor's BillingSender type is what the sends rely on.
    */
   public final BillingReporter sender;

   public AlternativeBillingAvailabilityCallback(final AlternativeBillingOnlyAvailabilityListener listener, final BillingSender sender, final int requestId) {
      this.listener = listener;
      this.sender = sender;
      this.requestId = requestId;
   }

   @Override
   public final void zza(final Bundle bundle) throws RemoteException {
      AlternativeBillingOnlyAvailabilityListener listener = this.listener;
      int requestId = this.requestId;
      BillingReporter sender = this.sender;
      if (bundle == null) {
         // Fixed result given to the listener when the service returns no bundle.
         BillingResult nullBundleResult = com.android.billingclient.api.m.h;
         int ignored = zzdc.zza;
         zzjl event = zzdc.zzb(zzjs.NULL_BUNDLE_FROM_IS_ALTERNATIVE_BILLING_ONLY_AVAILABLE_SERVICE_CALL, 14, nullBundleResult, null, zzjz.BROADCAST_ACTION_UNSPECIFIED);
         ((BillingSender)sender).send(event, requestId);
         listener.onAlternativeBillingOnlyAvailabilityResponse(nullBundleResult);
      } else {
         // The response code and the debug message are both read under the "BillingClient" log
         // tag.
         int responseCode = zzc.zzb(bundle, "BillingClient");
         BillingResult result = com.android.billingclient.api.m.a(responseCode, zzc.zzj(bundle, "BillingClient"));
         // Zero is the billing success code. Only non-zero codes are logged and reported; a
         // success goes straight to the listener.
         if (responseCode != 0) {
            zzc.zzn("BillingClient", zza.a(responseCode, "isAlternativeBillingOnlyAvailableAsync() failed. Response code: "));
            int ignored = zzdc.zza;
            zzjl event = zzdc.zzb(zzjs.BILLING_RESULT_RECEIVED_FROM_PHONESKY, 14, result, null, zzjz.BROADCAST_ACTION_UNSPECIFIED);
            ((BillingSender)sender).send(event, requestId);
         }

         listener.onAlternativeBillingOnlyAvailabilityResponse(result);
      }
   }
}
