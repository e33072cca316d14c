/*
 * Holds three untyped values and reads them as the arguments of one of two callbacks. As a
 * ListenerSet event, it passes them as event time, load info and media load data, with the
 * listener, to the analytics collector. As a purchases listener, it passes them as a string, a k40
 * instance and a Function1, with the billing result and purchase list, to k40.a. Each cast throws
 * ClassCastException if the values were built for the other use.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;

import kotlin.jvm.functions.Function1;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

public final class IterationSource
   implements ListenerSet.Event, PurchasesResponseListener {
   public final Object first;
   public final Object second;
   public final Object third;

   public IterationSource(final Object first, final Object second, final Object third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public void invoke(final Object listener) {
      DefaultAnalyticsCollector.s((AnalyticsListener.EventTime)this.first, (LoadEventInfo)this.second, (MediaLoadData)this.third, (AnalyticsListener)listener);
   }

   @Override
   public void onQueryPurchasesResponse(final BillingResult result, final List purchases) {
      com.inmobi.media.k40.a((String)this.first, (com.inmobi.media.k40)this.second, (Function1)this.third, result, purchases);
   }
}
