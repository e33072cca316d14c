/*
 * Holds three captured objects and acts as a listener for three unrelated callbacks. Each callback
 * casts the captured objects to its own expected types and forwards them, together with any
 * arguments it receives, to a static helper. Only the constructor fills these fields, and the
 * interface that fires decides how they are read.
 */
package unnamed;

import com.chartboost.sdk.events.ShowEvent;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentCallback implements UserMessagingPlatform.OnConsentFormLoadFailureListener, com.chartboost.sdk.impl.ul.b, com.applovin.impl.w2.a_2 {

    public final Object target;

    public final Object first;

    public final Object second;

    public ConsentCallback(Object obj, Object obj2, Object obj3) {
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
    }

    @Override
    public void a() {
        // The no-argument callback uses the three captured objects only.
        com.chartboost.sdk.impl.e2.a((com.chartboost.sdk.impl.e2) this.target, (ShowEvent) this.first, (com.chartboost.sdk.impl.qb) this.second);
    }

    @Override
    public void a(com.applovin.impl.n2 source, com.applovin.impl.v2 data) {
        // Appends the callback's source and data after the three captured objects.
        com.applovin.impl.p.a((com.applovin.impl.p) this.target, (com.applovin.impl.sdk.l) this.first, (com.applovin.impl.n) this.second, source, data);
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        // Passes the form error received here after the captured error held in second, so the
        // helper gets both.
        com.applovin.impl.privacy.cmp.a_2.c((com.applovin.impl.privacy.cmp.a_2) this.target, (com.applovin.impl.privacy.cmp.a_2.a_3) this.first, (FormError) this.second, formError);
    }
}
